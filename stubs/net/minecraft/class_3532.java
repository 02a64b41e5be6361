// Stand-in for Minecraft's net.minecraft.util.math.MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
	public static final float field_15708 = (float) Math.PI;

	private class_3532() {
	}

	public static int method_15340(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	public static double method_15350(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float method_15363(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static int method_15357(double value) {
		return (int) Math.floor(value);
	}

	public static int method_15384(double value) {
		return (int) Math.ceil(value);
	}

	public static float method_15374(float radians) {
		// Uses exact Math.sin, whereas Minecraft reads a 65536-entry table, so results can differ
		// slightly.
		return (float) Math.sin(radians);
	}

	public static float method_15362(float radians) {
		return (float) Math.cos(radians);
	}

	public static float method_15393(float degrees) {
		float wrapped = degrees % 360.0f;
		if (wrapped >= 180.0f) {
			wrapped -= 360.0f;
		}
		if (wrapped < -180.0f) {
			wrapped += 360.0f;
		}
		return wrapped;
	}

	public static float method_15381(float start, float end) {
		return method_15393(end - start);
	}

	public static float method_16439(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static float method_17821(float delta, float start, float end) {
		return start + delta * method_15393(end - start);
	}
}
