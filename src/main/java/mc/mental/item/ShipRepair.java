package mc.mental.item;

import mc.mental.entity.ShipTuning;

import net.minecraft.class_1799;
import net.minecraft.class_3532;

/**
 * Tuning for the {@link ShipItems#SHIPWRIGHT_KIT}.
 *
 * <p>Each repair spends {@link #COST} of the kit's durability and restores {@link #HEAL} of the hull's
 * {@link ShipTuning#maxHealth maximum health}.
 */
public final class ShipRepair {
    private ShipRepair() {
    }

    // --- the uses ---------------------------------------------------------------------------------------------

    /** Repairs a fresh kit is good for. */
    private static final int USES = 10;

    /** Fraction of the kit's durability spent per repair. */
    public static final double COST = 0.1;

    /** Fraction of the hull's maximum health restored per repair. */
    public static final double HEAL = 0.2;

    // --- derived ----------------------------------------------------------------------------------------------

    /**
     * The kit's maximum damage.
     */
    public static int durability() {
        // 10 * 0.1 * 100 = 100. Rounding absorbs any floating-point residue before the cast.
        return (int) Math.round(USES * COST * 100);
    }

    /** Durability one repair takes from the kit, at least one. */
    public static int costOf(class_1799 kit) {
        // Rounded up: a 100-damage kit loses 10 per repair. The floor of 1 stops a kit with a tiny
        // maximum from repairing for free.
        return Math.max(1, class_3532.method_15384(kit.method_7936() * COST));
    }

    /** Health one repair restores. */
    public static float healing() {
        // 24 * 0.2 = 4.8 health with the defaults. The maximum health is read live, so tuning it
        // changes the heal.
        return (float) (ShipTuning.maxHealth * HEAL);
    }
}
