package mc.mental.item;

import mc.mental.entity.ShipCollision;
import mc.mental.entity.ShipEntities;
import mc.mental.entity.ShipEntity;
import mc.mental.entity.ShipTuning;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5712;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * A hull held in a hand. Using it on water within reach launches a {@link ShipEntity} there, floating at its own
 * draft, with the contents stored on the item copied into its cargo.
 */
public class ShipItem extends class_1792 {
    /** Furthest the launch point may be from the player's eyes. */
    private static final double LAUNCH_REACH = 6.0;

    public ShipItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Ray cast from the player's eyes with the given fluid mode, so the hit can land on a
        // water surface rather than only on solid blocks.
        class_3965 hit = method_7872(world, player, class_3959.class_242.field_1347);
        // Anything but a block hit falls through quietly, with no refusal message.
        if (hit.method_17783() != class_239.class_240.field_1332) {
            return class_1269.field_5811;
        }
        class_2338 pos = hit.method_17777();
        class_3610 fluid = world.method_8316(pos);
        // The hit block itself must hold water; any other fluid, or none, is refused.
        if (!fluid.method_15767(class_3486.field_15517)) {
            return refuse(world, player, "ships.launch.needs_water");
        }
        // Squared distances avoid a square root: the limit is 6² = 36.
        if (player.method_33571().method_1025(hit.method_17784()) > LAUNCH_REACH * LAUNCH_REACH) {
            return refuse(world, player, "ships.launch.too_far");
        }
        // The keel's target height: floating at her own draft, where buoyancy balances gravity.
        double surface = pos.method_10264() + fluid.method_15763(world, pos);
        // With the defaults the keel sits 1.125 * 0.045 / 0.082 ≈ 0.617 blocks below the surface.
        // The knob values are read live.
        double keel = surface - ShipTuning.draft * ShipTuning.gravity / ShipTuning.buoyancy;
        class_243 where = new class_243(hit.method_17784().field_1352, keel, hit.method_17784().field_1350);
        float yaw = player.method_36454();
        // This check runs on both sides, so the client can show the refusal itself.
        if (!isClear(world, where, yaw)) {
            return refuse(world, player, "ships.launch.no_room");
        }
        // Only the server creates the entity; the client returns success without spawning one.
        if (world instanceof class_3218 serverWorld) {
            ShipEntity ship = new ShipEntity(ShipEntities.SHIP, world);
            ship.method_5808(where.field_1352, where.field_1351, where.field_1350, yaw, 0);
            // The stack's stored contents are copied into the cargo before the ship is added to
            // the world. A stack with none gives the empty default.
            stack.method_58695(class_9334.field_49622, class_9288.field_49334).method_57492(ship.getCargo().method_54454());
            // If the spawn fails, the item is kept and the use fails.
            if (!serverWorld.method_8649(ship)) {
                return class_1269.field_5814;
            }
            serverWorld.method_43275(player, class_5712.field_28738, where);
            stack.method_57008(1, player);
        }
        return class_1269.field_5812;
    }

    /**
     * True when none of the hull's boxes at the launch spot collide with anything.
     */
    private static boolean isClear(class_1937 world, class_243 where, float yaw) {
        for (class_238 cell : ShipCollision.hullBoxes(where.field_1352, where.field_1351, where.field_1350, yaw)) {
            if (!world.method_18026(cell.method_1011(1.0E-4))) {
                return false;
            }
        }
        return true;
    }

    private static class_1269 refuse(class_1937 world, class_1657 player, String reason) {
        // Only the client shows the message, as an overlay; the server returns the same failure
        // silently.
        if (world.method_8608()) {
            player.method_7353(class_2561.method_43471(reason), true);
        }
        return class_1269.field_5814;
    }
}
