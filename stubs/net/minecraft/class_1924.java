// Stand-in for Minecraft's net.minecraft.world.EntityView (class_1924).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
	List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

	<T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate);

	default <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : method_8333(null, box, type::isInstance)) {
			if (predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	default class_1657 method_18460(class_1297 entity, double maxDistance) {
		class_1657 closest = null;
		double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
		// A negative limit grows the search box by zero, so only players overlapping the entity's
		// own box are found; Minecraft treats a negative limit as no limit.
		for (class_1297 candidate : method_8333(null, entity.method_5829().method_1014(Math.max(maxDistance, 0)), class_1657.class::isInstance)) {
			double distance = candidate.method_5707(entity.method_19538());
			if (distance < best) {
				best = distance;
				closest = (class_1657) candidate;
			}
		}
		return closest;
	}

	default List<class_265> method_20743(class_1297 entity, class_238 box) {
		List<class_265> shapes = new ArrayList<>();
		for (class_1297 other : method_8333(entity, box.method_1014(1.0E-7), e -> entity == null ? e.method_30948(null) : entity.method_30948(e) || e.method_30948(entity))) {
			shapes.add(class_259.method_1078(other.method_5829()));
		}
		return shapes;
	}
}
