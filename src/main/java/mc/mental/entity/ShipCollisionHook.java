package mc.mental.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.class_1297;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_265;

import org.jetbrains.annotations.Nullable;

/**
 * Hands a candidate entity from one step of the collision query to the next on
 * the same thread, and counts the shape queries asked and served on each side
 * for diagnosis.
 */
public final class ShipCollisionHook {

	/**
	 * Per thread, so client and server threads never see each other's candidate.
	 */
	private static final ThreadLocal<class_1297> CANDIDATE = new ThreadLocal<>();

	// The counts are kept for the life of the process.
	private static final AtomicLong ASKED_CLIENT = new AtomicLong();
	private static final AtomicLong ASKED_SERVER = new AtomicLong();
	private static final AtomicLong SERVED_CLIENT = new AtomicLong();
	private static final AtomicLong SERVED_SERVER = new AtomicLong();

	private ShipCollisionHook() {}

	/** Sets the candidate for this thread. */
	public static void setCandidate(class_1297 candidate) {
		// Each set must be followed by a take on the same thread, or the next query there reads a
		// stale candidate.
		CANDIDATE.set(candidate);
	}

	/** Also clears the value, so nothing downstream reads it by accident. */
	@Nullable
	public static class_1297 takeCandidate() {
		class_1297 candidate = CANDIDATE.get();
		CANDIDATE.remove();
		return candidate;
	}

	/**
	 * Atomic increments, so concurrent threads lose no counts.
	 */
	public static void recordQuery(boolean client) {
		(client ? ASKED_CLIENT : ASKED_SERVER).incrementAndGet();
	}

	public static void recordShapeServed(boolean client) {
		(client ? SERVED_CLIENT : SERVED_SERVER).incrementAndGet();
	}

	public static long shapesServed(boolean client) {
		return (client ? SERVED_CLIENT : SERVED_SERVER).get();
	}

	/**
	 * An entity collision query's shapes, with the hull cells of the solid ships
	 * near the box added. The querying entity is this thread's candidate; its own
	 * ship, and any ship it is joined to by riding, is skipped, as the game skips
	 * those among its own entity collisions.
	 */
	public static List<class_265> withHulls(class_1924 view, class_238 box, List<class_265> shapes) {
		// Taken before any early return, so it is cleared even when the view is not a world.
		class_1297 querying = takeCandidate();
		if (!(view instanceof class_1937 world)) {
			return shapes;
		}
		boolean client = world.method_8608();
		recordQuery(client);
		if (!ShipTracker.any(world)) {
			return shapes;
		}
		// Grown by 1.0e-7 so cells just touching the box still count.
		class_238 reach = box.method_1014(1.0E-7);
		// Copied only when a cell qualifies; the incoming list is never changed and comes back as
		// is when nothing is added.
		List<class_265> served = null;
		for (ShipEntity ship : ShipTracker.near(world, box)) {
			// With no candidate, no ship is skipped.
			if (querying != null && querying.method_5794(ship)) {
				continue;
			}
			for (class_265 cell : ship.getHullCollisionShapes()) {
				if (cell.method_1107().method_994(reach)) {
					if (served == null) {
						served = new ArrayList<>(shapes);
					}
					served.add(cell);
					recordShapeServed(client);
				}
			}
		}
		return served == null ? shapes : served;
	}

	/** Whether a shape has been served on either side since start-up. */
	public static boolean isActive() {
		return SERVED_CLIENT.get() > 0 || SERVED_SERVER.get() > 0;
	}

	/**
	 * What the counters say about the hook's state, with the counters, so the
	 * probe prints its evidence rather than a reading of it.
	 */
	public static String describe() {
		// Four separate reads, not one snapshot; counts can move between them.
		long aClient = ASKED_CLIENT.get();
		long aServer = ASKED_SERVER.get();
		long sClient = SERVED_CLIENT.get();
		long sServer = SERVED_SERVER.get();
		//noinspection StringConcatenationMissingWhitespace
		String tally = " [asked client " + aClient
				+ "/server " + aServer
				+ ", served client " + sClient
				+ "/server " + sServer + "]";
		// Branches are tried in order, so each assumes the earlier conditions failed. Client
		// served with server still at zero lands in the last branch.
		if (aClient == 0 && aServer == 0) {
			return "the injection never ran on either side - the mixin did not apply" + tally;
		} else if (aClient == 0) {
			return "the injection never ran on the client - something has replaced the collision path "
					+ "there (on a dedicated server, this is instead just invisible from here)" + tally;
		} else if (sClient == 0 && sServer > 0) {
			return "the injection runs on the client but finds no ships - the client's ship register "
					+ "is empty where the server's is not" + tally;
		} else if (sClient > 0 && sServer > 0) {
			return "healthy, both sides" + tally;
		} else {
			return "asked but not yet serving - walk up to a ship and try again" + tally;
		}
	}
}
