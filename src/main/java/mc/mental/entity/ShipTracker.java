package mc.mental.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import mc.mental.compat.EntityCompat;

import net.minecraft.class_1937;
import net.minecraft.class_238;

/**
 * Shared index of the ships in each world, so callers can find ships near a
 * box cheaply: a map of per-world sets, nothing to scan while a world has no
 * ships. The per-world key is held weakly, so it goes with its world.
 */
public final class ShipTracker {

	/**
	 * Single map operations lock the map; walking a per-world set needs that set's own lock.
	 */
	private static final Map<class_1937, Set<ShipEntity>> REGISTER =
		Collections.synchronizedMap(new WeakHashMap<>());

	private ShipTracker() {
	}

	/** Registers the ship in its world's set. */
	public static void add(ShipEntity ship) {
		// computeIfAbsent runs under the map's lock, so ships added at once in the same world
		// share one set.
		REGISTER.computeIfAbsent(
			EntityCompat.world(ship),
			world -> Collections.synchronizedSet(new LinkedHashSet<>())
		).add(ship);
	}

	/** Unregisters the ship. A set emptied here is left in place. */
	public static void remove(ShipEntity ship) {
		// Looks up the ship's world now; a ship whose world differs from the one it was added
		// under is not removed from the old set.
		Set<ShipEntity> ships = REGISTER.get(EntityCompat.world(ship));
		if (ships != null) {
			ships.remove(ship);
		}
	}

	/** True when the world has at least one ship, so the hot path can bail early. */
	public static boolean any(class_1937 world) {
		Set<ShipEntity> ships = REGISTER.get(world);
		return ships != null && !ships.isEmpty();
	}

	public static List<ShipEntity> near(class_1937 world, class_238 box) {
		Set<ShipEntity> ships = REGISTER.get(world);
		if (ships == null || ships.isEmpty()) {
			return List.of();
		}
		// Copy under the set's lock, then test the copy without holding it.
		List<ShipEntity> snapshot;
		synchronized (ships) {
			snapshot = new ArrayList<>(ships);
		}
		// Horizontal reach from the ship's position: the longer of bow and stern.
		double reach = Math.max(ShipHull.BOW, ShipHull.STERN);
		List<ShipEntity> result = null;
		for (ShipEntity ship : snapshot) {
			// Removed or non-solid ships stay in the set but are never returned.
			if (ship.method_31481() || !ship.isSolid()) {
				continue;
			}
			double x = ship.method_23317();
			double y = ship.method_23318();
			double z = ship.method_23321();
			if (box.field_1320 < x - reach || box.field_1323 > x + reach ||
					box.field_1324 < z - reach || box.field_1321 > z + reach) {
				continue;
			}
			// The box must reach the band from the ship's y to 1.125 above it.
			if (box.field_1325 < y || box.field_1322 > y + ShipHull.DECK) {
				continue;
			}
			if (result == null) {
				result = new ArrayList<>(2);
			}
			result.add(ship);
		}
		return result == null ? List.of() : result;
	}
}
