// Stand-in for Minecraft's net.minecraft.item.Items (class_1802): the vanilla items the mod names.
package net.minecraft;

public final class class_1802 {
	/**
	 * Only four items here; the game registers all vanilla items.
	 */
	public static final class_1792 field_8118 = register("oak_planks");
	public static final class_1792 field_19044 = register("white_wool");
	public static final class_1792 field_8600 = register("stick");
	public static final class_1792 field_8719 = register("lead");

	private class_1802() {
	}

	private static class_1792 register(String name) {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(name));
		return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key)));
	}
}
