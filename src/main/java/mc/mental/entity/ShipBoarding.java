/*
 * Registers a use-entity handler for entities riding a ShipEntity. On the server, it dismounts a
 * non-player passenger and calls suppressBoarding on the ship. The client does not dismount but
 * returns the same result the server returns, and that result depends only on whether the player
 * is sneaking.
 */
package mc.mental.entity;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

/** Using a non-player passenger of a ship takes it off the ship. */
public final class ShipBoarding {

	private ShipBoarding() {}

	public static void register() {
		UseEntityCallback.EVENT.register(ShipBoarding::onUseEntity);
	}

	private static class_1269 onUseEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 target, class_3966 hit) {
		// Players, and entities not riding a ship, get the same result as a non-sneaking use and
		// are left alone.
		if (target instanceof class_1657 || !(target.method_5854() instanceof ShipEntity ship)) {
			return class_1269.field_5811;
		}
		boolean sneaking = player.method_21823();
		// On the client, only the result is computed, and it matches the server's.
		if (world.method_8608()) {
			return sneaking ? class_1269.field_5812 : class_1269.field_5811;
		}
		// takes the passenger off the ship
		target.method_5848();
		ship.suppressBoarding();
		return sneaking ? class_1269.field_5812 : class_1269.field_5811;
	}
}
