// Stand-in for Minecraft's net.minecraft.entity.Entity (class_1297).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class class_1297 {
	private static int nextId;
	private final class_1299<?> type;
	private final class_1937 world;
	private int id = ++nextId;
	private UUID uuid = UUID.randomUUID();
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;
	private float headYaw;
	public float field_5982;
	private class_243 velocity = class_243.field_1353;
	private class_238 box;
	public boolean field_5976;
	public boolean field_5992;
	public boolean field_36331;
	private boolean onGround;
	private boolean flag;
	protected final class_2945 field_6011;
	private final List<class_1297> passengers = new ArrayList<>();
	private class_1297 vehicle;
	private class_5529 removalReason;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		class_2945.class_9222 builder = new class_2945.class_9222(this);
		method_5693(builder);
		field_6011 = builder.method_56914();
		method_5814(0, 0, 0);
	}

	protected abstract void method_5693(class_2945.class_9222 builder);

	protected abstract void method_5749(class_11368 view);

	protected abstract void method_5652(class_11372 view);

	public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

	/**
	 * Only copies the yaw into field_5982, where Minecraft's tick also runs the full base tick.
	 */
	public void method_5773() {
		field_5982 = yaw;
	}

	public void method_70669(boolean value) {
		flag = value;
	}

	public class_2945 method_5841() {
		return field_6011;
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public class_1937 method_37908() {
		return world;
	}

	public int method_5628() {
		return id;
	}

	public void method_5838(int id) {
		this.id = id;
	}

	public UUID method_5667() {
		return uuid;
	}

	public void method_5826(UUID uuid) {
		this.uuid = uuid;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		float width = type.dimensions.field_18067 / 2;
		box = new class_238(x - width, y, z - width, x + width, y + type.dimensions.field_18068, z + width);
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		method_5814(x, y, z);
		method_36456(yaw);
		this.pitch = pitch;
		field_5982 = yaw;
	}

	public class_238 method_5829() {
		return box;
	}

	public float method_36454() {
		return yaw;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	public float method_5791() {
		return headYaw;
	}

	public void method_5847(float headYaw) {
		this.headYaw = headYaw;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_18800(double x, double y, double z) {
		method_18799(new class_243(x, y, z));
	}

	public void method_24830(boolean onGround) {
		this.onGround = onGround;
	}

	public float method_5751() {
		return type.dimensions.field_18068 * 0.85f;
	}

	public class_243 method_33571() {
		return new class_243(x, y + method_5751(), z);
	}

	public class_243 method_5720() {
		double p = Math.toRadians(pitch);
		double w = -Math.toRadians(yaw);
		return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}

	public double method_5707(class_243 pos) {
		return method_19538().method_1025(pos);
	}

	public class_243 method_29919() {
		return new class_243(0, method_5751(), type.dimensions.field_18067 * 0.4);
	}

	public void method_61409() {
	}

	public boolean method_5805() {
		return !method_31481();
	}

	public boolean method_31481() {
		return removalReason != null;
	}

	public void method_31472() {
		method_5650(class_5529.field_26999);
	}

	public void method_5650(class_5529 reason) {
		if (removalReason != null) {
			return;
		}
		removalReason = reason;
		new ArrayList<>(passengers).forEach(class_1297::method_5848);
		method_5848();
		method_64615(reason);
	}

	public void method_64615(class_5529 reason) {
	}

	public boolean method_64421(class_1282 source) {
		return false;
	}

	public class_8109 method_48923() {
		return world.method_48963();
	}

	public boolean method_5863() {
		return false;
	}

	public boolean method_5732() {
		return true;
	}

	public boolean method_30948(class_1297 other) {
		return false;
	}

	public boolean method_5810() {
		return false;
	}

	public class_10584 method_66233() {
		return null;
	}

	public boolean method_66247() {
		return world.method_8608() ? method_66248() : !method_65038();
	}

	protected boolean method_66248() {
		return method_5642() instanceof class_746;
	}

	public boolean method_65038() {
		return method_5642() instanceof class_1657;
	}

	public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
		return class_1269.field_5811;
	}

	// ---- riding

	public boolean method_5804(class_1297 entity) {
		// Minecraft also refuses when the target already rides this entity, directly or through
		// other vehicles; this stub has no such check.
		if (entity == vehicle || entity == this || !entity.method_5818(this)) {
			return false;
		}
		if (vehicle != null) {
			method_5848();
		}
		vehicle = entity;
		entity.method_5627(this);
		return true;
	}

	public void method_5848() {
		if (vehicle != null) {
			class_1297 old = vehicle;
			vehicle = null;
			old.method_5793(this);
		}
	}

	protected boolean method_5818(class_1297 passenger) {
		return passengers.isEmpty();
	}

	protected void method_5627(class_1297 passenger) {
		if (passenger.vehicle != this) {
			throw new IllegalStateException("Use startRiding instead of addPassenger");
		}
		// Always appends, while Minecraft on the server puts a player first when the first
		// passenger is not one.
		passengers.add(passenger);
	}

	protected void method_5793(class_1297 passenger) {
		passengers.remove(passenger);
	}

	public List<class_1297> method_5685() {
		return List.copyOf(passengers);
	}

	public boolean method_5782() {
		return !passengers.isEmpty();
	}

	public boolean method_5765() {
		return vehicle != null;
	}

	public class_1297 method_5854() {
		return vehicle;
	}

	public class_1297 method_5668() {
		return vehicle == null ? this : vehicle.method_5668();
	}

	public boolean method_5794(class_1297 other) {
		return method_5668() == other.method_5668();
	}

	public class_1309 method_5642() {
		return null;
	}

	public void method_5842() {
		method_18799(class_243.field_1353);
		method_5773();
		if (vehicle != null) {
			vehicle.method_24201(this);
		}
	}

	public void method_24201(class_1297 passenger) {
		method_5865(passenger, class_1297::method_5814);
	}

	protected void method_5865(class_1297 passenger, class_4738 positionUpdater) {
		class_243 at = method_52533(passenger, type.dimensions, 1.0f);
		positionUpdater.accept(passenger, x + at.field_1352, y + at.field_1351, z + at.field_1350);
	}

	protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scale) {
		// Every passenger sits at the vehicle's full height above its origin, whatever its index
		// or the scale; Minecraft uses the dimensions' attachment points.
		return new class_243(0, dimensions.field_18068, 0);
	}

	public class_243 method_24829(class_1309 passenger) {
		return new class_243(x, box.field_1325, z);
	}

	// ---- saving

	public void method_5647(class_11372 view) {
		// Flat x, y, z, yaw and pitch keys stand in for Minecraft's Pos and Rotation lists, and
		// velocity and flags are not saved.
		view.method_71469("id", String.valueOf(type));
		view.method_71469("UUID", uuid.toString());
		view.putDouble("x", x);
		view.putDouble("y", y);
		view.putDouble("z", z);
		view.method_71464("yaw", yaw);
		view.method_71464("pitch", pitch);
		method_5652(view);
	}

	public void method_5651(class_11368 view) {
		uuid = UUID.fromString(view.method_71428("UUID", uuid.toString()));
		method_5808(view.getDouble("x", 0), view.getDouble("y", 0), view.getDouble("z", 0),
				view.method_71423("yaw", 0), view.method_71423("pitch", 0));
		method_5749(view);
	}

	@FunctionalInterface
	public interface class_4738 {
		void accept(class_1297 entity, double x, double y, double z);
	}

	/**
	 * Only two reasons, where Minecraft's enum also covers unloading and changing dimension.
	 */
	public enum class_5529 {
		field_26998, field_26999
	}
}
