// Stand-in for Minecraft's net.minecraft.sound.SoundEvents (class_3417).
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_14718 = new class_3414();

	private class_3417() {
	}
}
