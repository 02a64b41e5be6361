// Stand-in for Minecraft's net.minecraft.registry.tag.FluidTags (class_3486).
package net.minecraft;

public final class class_3486 {
	public static final class_6862<Object> field_15517 = new class_6862<>();

	private class_3486() {
	}
}
