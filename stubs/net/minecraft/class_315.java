// Stand-in for Minecraft's net.minecraft.client.option.GameOptions (class_315): the movement keys.
package net.minecraft;

public class class_315 {
	/**
	 * Only the four movement keys; the game's options hold many more.
	 */
	public final class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668, 87, "key.categories.movement");
	public final class_304 field_1913 = new class_304("key.left", class_3675.class_307.field_1668, 65, "key.categories.movement");
	public final class_304 field_1881 = new class_304("key.back", class_3675.class_307.field_1668, 83, "key.categories.movement");
	public final class_304 field_1849 = new class_304("key.right", class_3675.class_307.field_1668, 68, "key.categories.movement");
}
