// Stand-in for Minecraft's net.minecraft.registry.Registries (class_7923).
package net.minecraft;

public final class class_7923 {
	public static final class_7922<class_1299<?>> field_41177 = new class_2370<>();
	public static final class_7922<class_1792> field_41178 = new class_2370<>();
	public static final class_2378<class_3917<?>> field_41187 = new class_2370<>();

	private class_7923() {
	}
}
