// Stand-in for Minecraft's net.minecraft.entity.PositionInterpolator (class_10584): eases an entity through position updates.
package net.minecraft;

public class class_10584 {
	private final class_1297 entity;
	private final int ticks;
	private int left;
	private class_243 target;
	private float targetYaw;

	public class_10584(class_1297 entity, int ticks) {
		this.entity = entity;
		this.ticks = ticks;
	}

	public void refreshPositionAndAngles(class_243 pos, float yaw) {
		target = pos;
		targetYaw = yaw;
		left = ticks;
	}

	public void method_66271() {
		if (left <= 0) {
			return;
		}
		double step = 1.0 / left;
		entity.method_5814(entity.method_23317() + (target.field_1352 - entity.method_23317()) * step,
				entity.method_23318() + (target.field_1351 - entity.method_23318()) * step,
				entity.method_23321() + (target.field_1350 - entity.method_23321()) * step);
		// Only yaw is eased; Minecraft's interpolator also eases pitch.
		entity.method_36456(entity.method_36454() + (float) (class_3532.method_15393(targetYaw - entity.method_36454()) * step));
		left--;
	}
}
