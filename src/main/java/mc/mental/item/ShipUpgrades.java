package mc.mental.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * The ship's tiered upgrades.
 *
 * <ul>
 *   <li><b>Fine rigging</b> multiplies the ship's rated speed by {@link #speedFactor(int)}.
 *   <li><b>Hold extensions</b> add {@link #extraRows(int)} rows of cargo.
 * </ul>
 *
 * <p>Tiers run from {@code 1} to {@code 3}; tier {@code 0} means none fitted.
 */
public final class ShipUpgrades {
    private ShipUpgrades() {
    }

    /** The rigging items, tier 1 first. */
    public static final class_1792[] RIGGING = new class_1792[3];

    /** The hold-extension items, tier 1 first. */
    public static final class_1792[] HOLD = new class_1792[3];

    /** Rated-speed multiplier by rigging tier, tier 0 first. */
    private static final double[] SPEED = {1.0, 1.12, 1.26, 1.45};

    /**
     * Durability of the rigging item by tier, tier 0 first.
     */
    private static final int[] DURABILITY = {0, 250, 750, 2_000};

    /**
     * Extra cargo rows by hold-extension tier, tier 0 first.
     */
    private static final int[] ROWS = {0, 1, 2, 3};

    /** Interval between wear steps on the rigging. */
    public static int wearInterval() { return WEAR_INTERVAL; }

    /** Durability of the rigging item of this tier. */
    public static int durability(int tier) {
        // Out-of-range tiers are clamped, so tier 5 reads tier 3's figure and a negative tier
        // reads tier 0's.
        return DURABILITY[clamp(tier)];
    }

    /** Rated-speed multiplier for this rigging tier. */
    public static double speedFactor(int tier) {
        return SPEED[clamp(tier)];
    }

    /** Extra cargo rows for this hold-extension tier. */
    public static int extraRows(int tier) {
        return ROWS[clamp(tier)];
    }

    /** Rigging tier of the stack, or 0 if it is no rigging. */
    public static int riggingLevel(class_1799 stack) {
        return levelOf(RIGGING, stack);
    }

    /** Hold-extension tier of the stack, or 0 if it is no hold extension. */
    public static int holdLevel(class_1799 stack) {
        return levelOf(HOLD, stack);
    }

    private static int levelOf(class_1792[] tiers, class_1799 stack) {
        for (int tier = 0; tier < tiers.length; tier++) {
            if (stack.method_31574(tiers[tier])) {
                // Array index 0 is tier 1, so the result starts at 1 and 0 is left to mean "none".
                return tier + 1;
            }
        }
        return 0;
    }

    /** Value returned by {@link #wearInterval()}. */
    private static final int WEAR_INTERVAL = 40;

    private static int clamp(int tier) {
        // Keeps every index in 0..3, which fits the four-entry tables above.
        return Math.max(0, Math.min(tier, 3));
    }
}
