/*
 * Registers entity types and items under keys built from Ships.id(name). Each method builds the
 * key first because the builder or the settings need it. It then registers the result under that
 * same key and returns what was registered.
 */
package mc.mental.compat;

import java.util.function.Function;

import mc.mental.Ships;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Registration helpers. */
public final class RegistryCompat {

	private RegistryCompat() {}

	public static <T extends class_1297> class_1299<T> registerEntityType(String name, class_1299.class_1300<T> builder) {
		// The type is built against its own registry key.
		class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, Ships.id(name));
		// The built type is what gets returned, so a caller can hold it in a typed static field,
		// as ShipEntities does.
		return class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
	}

	public static <T extends class_1792> T registerItem(String name, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// The item's settings carry its own registry key.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, Ships.id(name));
		return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
	}
}
