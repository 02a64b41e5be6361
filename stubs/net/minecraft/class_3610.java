// Stand-in for Minecraft's net.minecraft.fluid.FluidState (class_3610): no fluid, still water, or water under water.
package net.minecraft;

public final class class_3610 {
	public static final class_3610 EMPTY = new class_3610(0);
	public static final class_3610 STILL = new class_3610(8.0f / 9.0f);
	public static final class_3610 FULL = new class_3610(1.0f);
	private final float height;

	private class_3610(float height) {
		this.height = height;
	}

	public boolean method_15767(class_6862<?> tag) {
		return this != EMPTY && tag == class_3486.field_15517;
	}

	public float method_15763(class_1922 world, class_2338 pos) {
		// World and position are ignored; the game also checks the fluid above.
		return height;
	}
}
