/*
 * Gives static access to an entity's world and position, each a direct pass-through to one call on
 * the entity.
 */
package mc.mental.compat;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;

/** Entity accessors. */
public final class EntityCompat {

	private EntityCompat() {}

	public static class_1937 world(class_1297 entity) {
		return entity.method_37908();
	}

	public static class_243 pos(class_1297 entity) {
		return entity.method_19538();
	}
}
