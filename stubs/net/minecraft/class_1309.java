// Stand-in for Minecraft's net.minecraft.entity.LivingEntity (class_1309).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	private float health = 10;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
	}

	public class_1799 method_5998(class_1268 hand) {
		return class_1799.field_8037;
	}

	@Override
	public void method_5848() {
		class_1297 vehicle = method_5854();
		super.method_5848();
		if (vehicle != null && !method_31481()) {
			class_243 spot = vehicle.method_24829(this);
			method_5814(spot.field_1352, spot.field_1351, spot.field_1350);
		}
	}

	@Override
	public boolean method_5863() {
		return !method_31481();
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
	}

	@Override
	protected void method_5749(class_11368 view) {
	}

	@Override
	protected void method_5652(class_11372 view) {
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		// Raw damage comes off a fixed 10 health with no armor or invulnerability, which Minecraft
		// applies.
		health -= amount;
		if (health <= 0) {
			method_5650(class_5529.field_26998);
		}
		return true;
	}
}
