package mc.mental.item;

import mc.mental.compat.RegistryCompat;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Registers the ship item, the shipwright kit and the tiered upgrade items, and lists them in the Tools tab.
 *
 * <p>The upgrade items are stored in {@link ShipUpgrades#RIGGING} and {@link ShipUpgrades#HOLD}, which hold their
 * figures as well.
 */
public final class ShipItems {
    private ShipItems() {
    }

    /** The vanilla Tools tab. */
    private static final class_5321<class_1761> TOOLS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("tools"));

    /**
     * Stack size 1.
     */
    public static final class_1792 SHIP = RegistryCompat.registerItem(
            "ship",
            ShipItem::new,
            new class_1792.class_1793().method_7889(1)
    );

    /**
     * The kit's maximum damage comes from ShipRepair, which works out to 100 with its current
     * figures.
     */
    public static final class_1792 SHIPWRIGHT_KIT = RegistryCompat.registerItem(
            "shipwright_kit",
            class_1792::new,
            new class_1792.class_1793().method_7889(1).method_7895(ShipRepair.durability())
    );

    /**
     * Its length must match the three tiers and the RIGGING and HOLD arrays.
     */
    private static final String[] ROMAN = {"i", "ii", "iii"};

    /** Adds every item to the Tools tab. */
    public static void register() {
        // Tab order is the ship, then the kit, then the rigging and hold items alternating by
        // tier.
        ItemGroupEvents.modifyEntriesEvent(TOOLS).register(entries -> {
            entries.method_45421(SHIP);
            entries.method_45421(SHIPWRIGHT_KIT);
            // Relies on RIGGING and HOLD having the same length.
            for (int tier = 0; tier < ShipUpgrades.RIGGING.length; tier++) {
                entries.method_45421(ShipUpgrades.RIGGING[tier]);
                entries.method_45421(ShipUpgrades.HOLD[tier]);
            }
        });
    }

    static {
        // This block runs after ROMAN is set because it comes later in the file. It is the only
        // place the upgrade arrays are filled, so they stay empty until this class is initialised.
        for (int tier = 1; tier <= 3; tier++) {
            String roman = ROMAN[tier - 1];
            ShipUpgrades.RIGGING[tier - 1] = RegistryCompat.registerItem(
                    "fine_rigging_" + roman,
                    class_1792::new,
                    new class_1792.class_1793().method_7889(1).method_7895(ShipUpgrades.durability(tier))
            );
            // Hold extensions get no durability and default stacking.
            ShipUpgrades.HOLD[tier - 1] = RegistryCompat.registerItem(
                    "hold_extension_" + roman,
                    class_1792::new,
                    new class_1792.class_1793()
            );
        }
    }
}
