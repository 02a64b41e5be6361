package mc.mental.entity;

/**
 * The hull's dimensions, in pixels of a sixteenth of a block: the slab list
 * the hull's shape is derived from, the seats, and the rig.
 */
public final class ShipHull {

	private static final double P = 1.0 / 16.0;

	private static double px(double n) {
		return P * n;
	}

	/** Each slab: {@code fore end, aft end, half beam, bottom height}. */
	static final double[][] SLABS = {
			{px(56), px(48), px(4), px(10)},
			{px(48), px(40), px(8), px(7)},
			{px(40), px(32), px(12), px(4)},
			{px(32), px(24), px(15), px(2)},
			{px(24), px(16), px(17), px(1)},
			{px(16), -px(24), px(18), px(0)},
			{px(-24), -px(32), px(17), px(1)},
			{px(-32), -px(40), px(15), px(3)},
			{px(-40), -px(48), px(13), px(5)}
	};

	/**
	 * Twice the widest slab's 18px half beam: 2.25 blocks.
	 */
	public static final float BEAM = (float) px(36);

	public static final double HALF_BEAM = px(18);

	/**
	 * BOW and STERN are the first slab's fore end and the last slab's aft end as distances: 3.5
	 * and 3.0, LENGTH 6.5.
	 */
	public static final double BOW = px(56);

	public static final double STERN = px(48);

	/** The hull's length from bow to stern. */
	public static final float LENGTH = (float) (BOW + STERN);

	public static final double DECK = px(18);

	public static final double LOWEST_DECK = DECK;

	public static final double HIGHEST_DECK = DECK;

	public static final double RAIL_THICKNESS = px(2);

	public static final float COLLISION_WIDTH = 3.0f;

	public static final double COLLISION_SEARCH_REACH = 4.0;

	/**
	 * 18 + 2 + 6 = 26px = 1.625 blocks.
	 */
	public static final float HULL_HEIGHT =
		(float) (DECK + RAIL_THICKNESS + px(6));

	public static final double[][] SEATS = {{px(-20), 0.0}, {px(28), 0.0}};

	public static final double SEAT_HEIGHT = 0.0;

	// How far forward of the hull's centre the mast stands.
	public static final double MAST_FORWARD = px(4);

	/**
	 * 18 + 2 + 9 = 29px = 1.8125 blocks.
	 */
	public static final double SAIL_FOOT = DECK + RAIL_THICKNESS + px(9);

	public static final float MAST_HEIGHT = (float) px(88);

	public static final double OVERALL_HALF_WIDTH = px(30);

	public static final double OVERALL_BOW = px(70);

	public static double[][] slabs() {
		return SLABS;
	}

	/**
	 * x in blocks along the hull. The first matching slab wins, so a shared end belongs to the
	 * fore slab: x = 1.0 (16px) gives 17px, not 18. Outside -3.0 to 3.5 the result is 0.
	 */
	public static double halfBeamAt(double x) {
		for (double[] slab : SLABS) {
			if (x <= slab[0] && x >= slab[1]) {
				return slab[2];
			}
		}
		return 0.0;
	}

	public static double deckAt(double x) {
		return halfBeamAt(x) > 0.0 ? DECK : 0.0;
	}

	/**
	 * Which seat is nearest a hit point, measured along the hull's own fore-aft
	 * axis. {@code (x, z)} is the hit point relative to the hull's centre.
	 */
	public static int seatNearest(double x, double z, float yawDegrees) {
		// Only the fore-aft distance counts. Seats sit at -1.25 and 1.75; the strict comparison
		// sends a tie to the lower index, so along = 0.25 picks seat 0.
		double yaw = Math.toRadians(yawDegrees);
		double fx = -Math.sin(yaw);
		double fz = Math.cos(yaw);
		double along = x * fx + z * fz;
		int best = 0;
		double bestDistance = Double.MAX_VALUE;
		for (int i = 0; i < SEATS.length; i++) {
			double distance = Math.abs(along - SEATS[i][0]);
			if (distance < bestDistance) {
				bestDistance = distance;
				best = i;
			}
		}
		return best;
	}

	private ShipHull() {}
}
