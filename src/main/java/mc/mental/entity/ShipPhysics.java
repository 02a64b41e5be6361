package mc.mental.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;

/**
 * The water sampling that decides how the ship sits: four probes near the
 * hull's corners, giving how many are wet, the mean submersion and the trim.
 *
 * <p>Probes are placed by fraction of the hull's ends and of its beam there.
 */
public final class ShipPhysics {

	// Probes sit inset from the bow and stern.
	private static final double PROBE_BOW =
		ShipHull.BOW * 0.64;

	private static final double PROBE_STERN =
		ShipHull.STERN * 0.75;

	/**
	 * PROBE_BOW is 3.5 x 0.64 = 2.24, where the half beam is 0.75, so the fore side is 0.525;
	 * PROBE_STERN is 3.0 x 0.75 = 2.25, half beam 0.9375, aft side 0.65625. The side constants
	 * must stay declared after these.
	 */
	private static final double PROBE_SPREAD = 0.70;

	private static final double PROBE_FORE_SIDE =
		ShipHull.halfBeamAt(PROBE_BOW) * PROBE_SPREAD;

	private static final double PROBE_AFT_SIDE =
		ShipHull.halfBeamAt(-PROBE_STERN) * PROBE_SPREAD;

	// Ordered port bow, starboard bow, port stern, starboard stern.
	private static final double[] PROBE_X = {
			-PROBE_FORE_SIDE, PROBE_FORE_SIDE, -PROBE_AFT_SIDE, PROBE_AFT_SIDE
	};

	private static final double[] PROBE_Z = {
			PROBE_BOW, PROBE_BOW, -PROBE_STERN, -PROBE_STERN
	};

	/**
	 * Must match PROBE_X and PROBE_Z; the bias methods index 0 to 3 directly.
	 */
	public static final int PROBE_COUNT = 4;

	private static final int SEARCH_ABOVE = 2;

	private static final int SEARCH_BELOW = 2;

	/**
	 * sample writes these arrays and a mutable cursor, so one instance must not be sampled from
	 * two threads at once.
	 */
	private final double[] submersion = new double[PROBE_COUNT];

	private int wetProbes;

	private double meanSubmersion;

	private final class_2338.class_2339 cursor = new class_2338.class_2339();

	public void sample(class_1937 world, double x, double y, double z, float yawDegrees) {
		float ang =
			yawDegrees *
			(float) (Math.PI / 180.0);
		double fx = -class_3532.method_15374(ang);
		double fz = class_3532.method_15362(ang);
		double rx = -fz;
		double rz = fx;

		double total = 0.0;
		int wet = 0;
		for (int i = 0; i < PROBE_COUNT; i++) {
			double px =
				x + fx * PROBE_Z[i] + rx * PROBE_X[i];
			double pz =
				z + fz * PROBE_Z[i] + rz * PROBE_X[i];
			double level = waterSurface(world, px, y, pz);
			// With no water in reach the level is minus infinity, so the probe counts as dry.
			double depth = level - y;
			if (depth > 0.0) {
				wet++;
			}
			// Divided by ShipTuning.draft, so the draft must not be zero.
			double s = class_3532.method_15350(depth, 0.0, ShipTuning.draft) / ShipTuning.draft;
			submersion[i] = s;
			total += s;
		}
		wetProbes = wet;
		meanSubmersion = total / PROBE_COUNT;
	}

	private double waterSurface(
			class_1937 world,
			double x,
			double y,
			double z
	) {
		int bx = class_3532.method_15357(x);
		int bz = class_3532.method_15357(z);
		// Five blocks, from two above down to two below: y = 64.3 searches 66 down to 62. The
		// highest water block in that range wins.
		int top = class_3532.method_15357(y) + SEARCH_ABOVE;
		int bot = class_3532.method_15357(y) - SEARCH_BELOW;
		for (int by = top; by >= bot; by--) {
			cursor.method_10103(bx, by, bz);
			class_3610 fluid = world.method_8316(cursor);
			if (fluid.method_15767(class_3486.field_15517)) {
				return by + fluid.method_15763(world, cursor);
			}
		}
		return Double.NEGATIVE_INFINITY;
	}

	public boolean isAfloat() {
		return wetProbes > 0;
	}

	public int wetProbes() {
		return wetProbes;
	}

	public double meanSubmersion() {
		return meanSubmersion;
	}

	public double submersion(int probe) {
		return submersion[probe];
	}

	/** Positive when the bow is deeper in than the stern. */
	public double pitchBias() {
		// Bow probes at 1 with stern probes at 0 give 1.
		return (
			(submersion[0] + submersion[1]) -
			(submersion[2] + submersion[3])
		) / 2.0;
	}

	/** Positive when the starboard side is deeper in. */
	public double rollBias() {
		return (
			(submersion[1] + submersion[3]) -
			(submersion[0] + submersion[2])
		) / 2.0;
	}
}
