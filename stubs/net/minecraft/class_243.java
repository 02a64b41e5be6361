// Stand-in for Minecraft's net.minecraft.util.math.Vec3d (class_243).
package net.minecraft;

public class class_243 {
	public static final class_243 field_1353 = new class_243(0, 0, 0);
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public class_243 method_1020(class_243 o) {
		return new class_243(field_1352 - o.field_1352, field_1351 - o.field_1351, field_1350 - o.field_1350);
	}

	public class_243 method_1019(class_243 o) {
		return new class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350);
	}

	public class_243 method_1021(double f) {
		return new class_243(field_1352 * f, field_1351 * f, field_1350 * f);
	}

	public class_243 method_1024(float radians) {
		// Exact Math cosine and sine here; the game uses float lookup-table values, so rotated
		// coordinates can differ slightly.
		double cos = Math.cos(radians);
		double sin = Math.sin(radians);
		return new class_243(field_1352 * cos + field_1350 * sin, field_1351, field_1350 * cos - field_1352 * sin);
	}

	public double method_1025(class_243 o) {
		return method_1020(o).method_1027();
	}

	public double method_1027() {
		return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350;
	}

	public double method_1033() {
		return Math.sqrt(method_1027());
	}

	public double method_37268() {
		return field_1352 * field_1352 + field_1350 * field_1350;
	}

	public double method_37267() {
		return Math.sqrt(method_37268());
	}

	@Override
	public String toString() {
		return String.format(java.util.Locale.ROOT, "(%.3f, %.3f, %.3f)", field_1352, field_1351, field_1350);
	}
}
