// Stand-in for Minecraft's net.minecraft.entity.Leashable (class_9817), with its LeashData (class_9818).
package net.minecraft;

import java.util.UUID;

public interface class_9817 {
	double SLACK = 6.0;
	double SNAP = 12.0;

	class_9818 method_60955();

	void method_60960(class_9818 leashData);

	default boolean method_60953() {
		class_9818 data = method_60955();
		return data != null && (data.field_52217 != null || data.unresolved != null);
	}

	default void method_5932() {
		class_9818 data = method_60955();
		if (data != null && this instanceof class_1297 self && !self.method_37908().method_8608()) {
			class_1264.method_5449(self.method_37908(), self.method_23317(), self.method_23318() + 1, self.method_23321(), new class_1799(class_1802.field_8719));
			if (data.field_52217 instanceof class_1532 knot) {
				knot.method_31472();
			}
		}
		method_60960(null);
	}

	static <E extends class_1297 & class_9817> void method_60957(E entity, class_1297 holder, boolean sendPacket) {
		class_9818 old = entity.method_60955();
		// sendPacket is ignored, so no attach packet goes out, unlike Minecraft when the flag is
		// set.
		entity.method_60960(new class_9818(holder));
		if (old != null && old.field_52217 instanceof class_1532 knot && knot != holder) {
			knot.method_31472();
		}
	}

	static <E extends class_1297 & class_9817> void method_60965(class_3218 world, E entity) {
		class_9818 data = entity.method_60955();
		if (data == null) {
			return;
		}
		if (data.field_52217 == null && data.unresolved != null) {
			for (class_1297 candidate : world.entities()) {
				if (candidate.method_5667().equals(data.unresolved)) {
					data.field_52217 = candidate;
					data.unresolved = null;
				}
			}
			return;
		}
		class_1297 holder = data.field_52217;
		if (holder == null) {
			return;
		}
		if (holder.method_31481() || !entity.method_5805()) {
			entity.method_5932();
			return;
		}
		class_243 pull = holder.method_19538().method_1020(entity.method_19538());
		double distance = pull.method_1033();
		if (distance > SNAP) {
			entity.method_5932();
		} else if (distance > SLACK) {
			class_243 along = pull.method_1021((distance - SLACK) * 0.1 / distance);
			entity.method_18799(entity.method_18798().method_1019(new class_243(along.field_1352, 0, along.field_1350)));
		}
	}

	default void method_60967(class_11368 view) {
		String holder = view.method_71428("leash", "");
		if (!holder.isEmpty()) {
			class_9818 data = new class_9818(null);
			data.unresolved = UUID.fromString(holder);
			method_60960(data);
		}
	}

	default void method_60962(class_11372 view, class_9818 data) {
		UUID holder = data.field_52217 != null ? data.field_52217.method_5667() : data.unresolved;
		if (holder != null) {
			view.method_71469("leash", holder.toString());
		}
	}

	final class class_9818 {
		public class_1297 field_52217;
		public UUID unresolved;

		public class_9818(class_1297 holder) {
			field_52217 = holder;
		}
	}
}
