/*
 * Registers the ship entity type at class load, sized by the hull's collision width and height.
 */
package mc.mental.entity;

import mc.mental.compat.RegistryCompat;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class ShipEntities {

	public static final class_1299<ShipEntity> SHIP = RegistryCompat.registerEntityType(
			"ship",
			class_1299.class_1300.method_5903(ShipEntity::new, class_1311.field_17715).method_17687(ShipHull.COLLISION_WIDTH, ShipHull.HULL_HEIGHT).method_27299(10).method_27300(1)
	);

	private ShipEntities() {}

	/**
	 * Has no body: calling it loads the class, and the static SHIP field then performs the
	 * registration.
	 */
	public static void register() {}
}
