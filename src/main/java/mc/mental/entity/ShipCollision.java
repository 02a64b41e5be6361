package mc.mental.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_3532;

/**
 * The ship's solid hull as the world around it sees it: the slabs inside the
 * rails are filled with axis-aligned cells, each bounding a piece of the
 * rotated hull, from the slab's bottom up to {@link ShipHull#DECK}.
 *
 * <p>A movement is clipped per axis against the world's collision shapes
 * around those cells.
 */
public final class ShipCollision {

	private ShipCollision() {}

	// Largest cell edge, in blocks.
	private static final double MAX_CELL = 0.45;

	/**
	 * Yaw is in degrees. All cells share the heights band[3] to DECK above py. The hull gives 81
	 * cells in all, so 96 holds them without growing.
	 */
	public static List<class_238> hullBoxes(double px, double py, double pz, float yawDegrees) {
		float ang = yawDegrees * (float) (Math.PI / 180.0);
		double fx = -class_3532.method_15374(ang);
		double fz = class_3532.method_15362(ang);

		List<class_238> boxes = new ArrayList<>(96);
		for (double[] band : ShipHull.SLABS) {
			// half beam inside the rails
			double halfBeam = band[2] - ShipHull.RAIL_THICKNESS;
			double fore = band[0];
			double aft = band[1];
			// the end slabs are inset by the rails as well
			if (band == ShipHull.SLABS[0]) {
				fore -= ShipHull.RAIL_THICKNESS;
			}
			if (band == ShipHull.SLABS[ShipHull.SLABS.length - 1]) {
				aft += ShipHull.RAIL_THICKNESS;
			}
			double span = fore - aft;
			// A slab no wider or longer than its rails yields no cells.
			if (halfBeam <= 0.0 || span <= 0.0) {
				continue;
			}
			// The widest slab: span 40px = 2.5, nf = ceil(2.5 / 0.45) = 6; half beam 18 - 2 = 16px
			// = 1.0, ns = ceil(2.0 / 0.45) = 5; 30 cells.
			int nf = (int) Math.ceil(span / MAX_CELL);
			int ns = (int) Math.ceil(2.0 * halfBeam / MAX_CELL);
			for (int i = 0; i < nf; i++) {
				double f0 = fore - span * i / nf;
				double f1 = fore - span * (i + 1) / nf;
				for (int j = 0; j < ns; j++) {
					double s0 = -halfBeam + 2.0 * halfBeam * j / ns;
					double s1 = -halfBeam + 2.0 * halfBeam * (j + 1) / ns;
					boxes.add(cell(px, py, pz, fx, fz, f0, f1, s0, s1, band[3], ShipHull.DECK));
				}
			}
		}
		return boxes;
	}

	/**
	 * Clips a movement per axis against the world's collision shapes around the
	 * boxes, moving all boxes together. An empty box list or a negligible
	 * movement comes back unchanged.
	 */
	public static class_243 resolveMovement(class_1937 world, class_1297 ship, List<class_238> boxes, class_243 movement) {
		if (boxes.isEmpty() || movement.method_1027() < 1.0e-14) {
			return movement;
		}
		// One world query covers all boxes through their combined bound, widened by the movement
		// and by 1.0e-7, instead of one query per cell.
		class_238 swept = boxes.get(0);
		for (class_238 box : boxes) {
			swept = swept.method_991(box);
		}
		List<class_265> shapes = new ArrayList<>();
		for (class_265 shape : world.method_20812(ship, swept.method_18804(movement).method_1014(1.0e-7))) {
			shapes.add(shape);
		}
		return resolveMovement(shapes, boxes, movement);
	}

	/** The per-axis clip itself, over the given shapes. */
	public static class_243 resolveMovement(List<class_265> shapes, List<class_238> boxes, class_243 movement) {
		if (shapes.isEmpty()) {
			return movement;
		}
		double mx = movement.field_1352;
		double my = movement.field_1351;
		double mz = movement.field_1350;
		List<class_238> moved = boxes;
		// Y is clipped first, then the larger horizontal component, then the smaller. Each axis is
		// tested against boxes already moved by the earlier ones; the last axis needs no offset
		// since nothing reads it. Movement (0.1, -0.2, 0.5) goes y, z, x.
		if (my != 0.0) {
			my = limit(shapes, moved, class_2350.class_2351.field_11052, my);
			moved = offset(moved, 0.0, my, 0.0);
		}
		boolean zFirst = Math.abs(mx) < Math.abs(mz);
		if (zFirst && mz != 0.0) {
			mz = limit(shapes, moved, class_2350.class_2351.field_11051, mz);
			moved = offset(moved, 0.0, 0.0, mz);
		}
		if (mx != 0.0) {
			mx = limit(shapes, moved, class_2350.class_2351.field_11048, mx);
			if (!zFirst) {
				moved = offset(moved, mx, 0.0, 0.0);
			}
		}
		if (!zFirst && mz != 0.0) {
			mz = limit(shapes, moved, class_2350.class_2351.field_11051, mz);
		}
		return new class_243(mx, my, mz);
	}

	private static double limit(List<class_265> shapes, List<class_238> moved, class_2350.class_2351 axis, double movement) {
		for (class_238 box : moved) {
			for (class_265 shape : shapes) {
				movement = shape.method_1108(axis, box, movement);
				// Once an axis is blocked to zero no other box or shape can restore it.
				if (movement == 0.0) {
					return 0.0;
				}
			}
		}
		return movement;
	}

	/**
	 * Returns new boxes; the input list is left as it was.
	 */
	private static List<class_238> offset(List<class_238> boxes, double dx, double dy, double dz) {
		List<class_238> moved = new ArrayList<>(boxes.size());
		for (class_238 box : boxes) {
			moved.add(box.method_989(dx, dy, dz));
		}
		return moved;
	}

	/**
	 * Builds one cell by taking the world coordinate of each of its corners, and
	 * bounding them - so the box is always the conservative one, wherever the yaw
	 * puts its corners.
	 */
	private static class_238 cell(
			double px,
			double py,
			double pz,
			double fx,
			double fz,
			double f0,
			double f1,
			double s0,
			double s1,
			double y0,
			double y1
	) {
		// (rx, rz) is (fx, fz) turned a quarter turn, so f runs along the hull and s across it.
		double rx = -fz;
		double rz = fx;
		// Start beyond any coordinate so the first corner sets both bounds.
		double x0 = Double.MAX_VALUE;
		double x1 = -Double.MAX_VALUE;
		double z0 = Double.MAX_VALUE;
		double z1 = -Double.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			// Corners are i = 0 (f0, s0), 1 (f0, s1), 2 (f1, s0), 3 (f1, s1).
			double f = (i < 2) ? f0 : f1;
			double s = ((i & 1) == 0) ? s0 : s1;
			double x = px + fx * f + rx * s;
			double z = pz + fz * f + rz * s;
			x0 = Math.min(x0, x);
			x1 = Math.max(x1, x);
			z0 = Math.min(z0, z);
			z1 = Math.max(z1, z);
		}
		return new class_238(x0, py + y0, z0, x1, py + y1, z1);
	}
}
