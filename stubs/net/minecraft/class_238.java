// Stand-in for Minecraft's net.minecraft.util.math.Box (class_238).
package net.minecraft;

import java.util.Optional;

public class class_238 {
	public final double field_1323;
	public final double field_1322;
	public final double field_1321;
	public final double field_1320;
	public final double field_1325;
	public final double field_1324;

	public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
		field_1323 = Math.min(x1, x2);
		field_1322 = Math.min(y1, y2);
		field_1321 = Math.min(z1, z2);
		field_1320 = Math.max(x1, x2);
		field_1325 = Math.max(y1, y2);
		field_1324 = Math.max(z1, z2);
	}

	public static class_238 method_30048(class_243 center, double dx, double dy, double dz) {
		return new class_238(center.field_1352 - dx / 2, center.field_1351 - dy / 2, center.field_1350 - dz / 2,
				center.field_1352 + dx / 2, center.field_1351 + dy / 2, center.field_1350 + dz / 2);
	}

	public class_238 method_989(double x, double y, double z) {
		return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
	}

	public class_238 method_1014(double d) {
		return new class_238(field_1323 - d, field_1322 - d, field_1321 - d, field_1320 + d, field_1325 + d, field_1324 + d);
	}

	public class_238 method_1011(double d) {
		return method_1014(-d);
	}

	public class_238 method_991(class_238 o) {
		return new class_238(Math.min(field_1323, o.field_1323), Math.min(field_1322, o.field_1322), Math.min(field_1321, o.field_1321),
				Math.max(field_1320, o.field_1320), Math.max(field_1325, o.field_1325), Math.max(field_1324, o.field_1324));
	}

	public class_238 method_18804(class_243 v) {
		return new class_238(field_1323 + Math.min(0, v.field_1352), field_1322 + Math.min(0, v.field_1351), field_1321 + Math.min(0, v.field_1350),
				field_1320 + Math.max(0, v.field_1352), field_1325 + Math.max(0, v.field_1351), field_1324 + Math.max(0, v.field_1350));
	}

	public boolean method_994(class_238 o) {
		return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325
				&& field_1325 > o.field_1322 && field_1321 < o.field_1324 && field_1324 > o.field_1321;
	}

	public boolean method_1006(class_243 p) {
		return p.field_1352 >= field_1323 && p.field_1352 < field_1320 && p.field_1351 >= field_1322
				&& p.field_1351 < field_1325 && p.field_1350 >= field_1321 && p.field_1350 < field_1324;
	}

	public double method_17939() {
		return field_1320 - field_1323;
	}

	public double method_17940() {
		return field_1325 - field_1322;
	}

	public double method_17941() {
		return field_1324 - field_1321;
	}

	public Optional<class_243> method_992(class_243 from, class_243 to) {
		double near = 0;
		double far = 1;
		double[] start = {from.field_1352, from.field_1351, from.field_1350};
		double[] delta = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
		double[] min = {field_1323, field_1322, field_1321};
		double[] max = {field_1320, field_1325, field_1324};
		for (int axis = 0; axis < 3; axis++) {
			if (Math.abs(delta[axis]) < 1.0E-12) {
				if (start[axis] < min[axis] || start[axis] > max[axis]) {
					return Optional.empty();
				}
				continue;
			}
			double t1 = (min[axis] - start[axis]) / delta[axis];
			double t2 = (max[axis] - start[axis]) / delta[axis];
			near = Math.max(near, Math.min(t1, t2));
			far = Math.min(far, Math.max(t1, t2));
		}
		if (near > far) {
			return Optional.empty();
		}
		// A start inside the box gives the start point itself, since near stays 0; Minecraft's box
		// ray test reports only an entry through a face.
		return Optional.of(new class_243(start[0] + delta[0] * near, start[1] + delta[1] * near, start[2] + delta[2] * near));
	}

	@Override
	public String toString() {
		// Rounds to two decimals, while Minecraft's Box text prints the full values.
		return String.format(java.util.Locale.ROOT, "[%.2f, %.2f, %.2f -> %.2f, %.2f, %.2f]",
				field_1323, field_1322, field_1321, field_1320, field_1325, field_1324);
	}
}
