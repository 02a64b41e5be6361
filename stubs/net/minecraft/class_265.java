// Stand-in for Minecraft's net.minecraft.util.shape.VoxelShape (class_265): here always one cuboid.
package net.minecraft;

public class class_265 {
	private static final double EPSILON = 1.0E-7;
	private final class_238 box;

	class_265(class_238 box) {
		this.box = box;
	}

	public class_238 method_1107() {
		return box;
	}

	public double method_1108(class_2350.class_2351 axis, class_238 moving, double distance) {
		double[] lo = {box.field_1323, box.field_1322, box.field_1321};
		double[] hi = {box.field_1320, box.field_1325, box.field_1324};
		double[] mlo = {moving.field_1323, moving.field_1322, moving.field_1321};
		double[] mhi = {moving.field_1320, moving.field_1325, moving.field_1324};
		int a = axis.ordinal();
		for (int other = 0; other < 3; other++) {
			if (other != a && (mhi[other] <= lo[other] + EPSILON || mlo[other] >= hi[other] - EPSILON)) {
				return distance;
			}
		}
		if (distance > 0 && mhi[a] <= lo[a] + EPSILON) {
			return Math.min(distance, lo[a] - mhi[a]);
		}
		if (distance < 0 && mlo[a] >= hi[a] - EPSILON) {
			return Math.max(distance, hi[a] - mlo[a]);
		}
		return distance;
	}
}
