// Stand-in for Minecraft's net.minecraft.world.World (class_1937): blocks by name from the host's layout, fluids, collisions and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1924, class_1922 {
	public static final String AIR = "minecraft:air";
	public static final String WATER = "minecraft:water";
	public static final String FENCE = "minecraft:oak_fence";
	private final boolean client;
	private final Function<class_2338, String> layout;
	private final Map<class_2338, String> placed = new HashMap<>();
	private final List<class_1297> entities = new ArrayList<>();
	private final class_8109 damageSources = new class_8109();

	protected class_1937(boolean client, Function<class_2338, String> layout) {
		this.client = client;
		this.layout = layout;
	}

	public boolean method_8608() {
		return client;
	}

	public String blockAt(class_2338 pos) {
		String block = placed.get(pos);
		return block != null ? block : layout.apply(pos);
	}

	public void setBlock(class_2338 pos, String block) {
		placed.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), block);
	}

	public class_3610 method_8316(class_2338 pos) {
		if (!WATER.equals(blockAt(pos))) {
			return class_3610.EMPTY;
		}
		return WATER.equals(blockAt(new class_2338(pos.method_10263(), pos.method_10264() + 1, pos.method_10260()))) ? class_3610.FULL : class_3610.STILL;
	}

	private List<class_238> blockShapes(class_2338 pos) {
		String block = blockAt(pos);
		double x = pos.method_10263();
		double y = pos.method_10264();
		double z = pos.method_10260();
		if (FENCE.equals(block)) {
			return List.of(new class_238(x + 0.375, y, z + 0.375, x + 0.625, y + 1.5, z + 0.625));
		}
		if (AIR.equals(block) || WATER.equals(block)) {
			return List.of();
		}
		return List.of(new class_238(x, y, z, x + 1, y + 1, z + 1));
	}

	public Iterable<class_265> method_20812(class_1297 entity, class_238 box) {
		List<class_265> shapes = new ArrayList<>();
		for (int x = (int) Math.floor(box.field_1323); x <= (int) Math.floor(box.field_1320); x++) {
			for (int y = (int) Math.floor(box.field_1322) - 1; y <= (int) Math.floor(box.field_1325); y++) {
				for (int z = (int) Math.floor(box.field_1321); z <= (int) Math.floor(box.field_1324); z++) {
					for (class_238 shape : blockShapes(new class_2338(x, y, z))) {
						if (shape.method_994(box)) {
							shapes.add(class_259.method_1078(shape));
						}
					}
				}
			}
		}
		return shapes;
	}

	public boolean method_8587(class_1297 entity, class_238 box) {
		return !method_20812(entity, box).iterator().hasNext() && method_20743(entity, box).isEmpty();
	}

	public boolean method_18026(class_238 box) {
		return method_8587(null, box);
	}

	public class_3965 method_17742(class_3959 context) {
		class_243 from = context.start;
		class_243 delta = context.end.method_1020(from);
		// Samples points about 0.01 apart along the ray rather than walking each block as
		// Minecraft does, so a hit position is only as exact as one step.
		int steps = (int) Math.ceil(delta.method_1033() / 0.01);
		for (int i = 0; i <= steps; i++) {
			class_243 at = from.method_1019(delta.method_1021((double) i / steps));
			class_2338 pos = class_2338.method_49637(at.field_1352, at.field_1351, at.field_1350);
			boolean solid = blockShapes(pos).stream().anyMatch(box -> box.method_1006(at));
			class_3610 fluid = method_8316(pos);
			boolean wet = context.fluids == class_3959.class_242.field_1347 && fluid != class_3610.EMPTY
					&& at.field_1351 - pos.method_10264() <= fluid.method_15763(this, pos);
			if (solid || wet) {
				return new class_3965(at, pos, false);
			}
		}
		return new class_3965(context.end, class_2338.method_49637(context.end.field_1352, context.end.field_1351, context.end.field_1350), true);
	}

	// ---- entities

	public boolean method_8649(class_1297 entity) {
		if (entities.contains(entity)) {
			return false;
		}
		entities.add(entity);
		return true;
	}

	public List<class_1297> entities() {
		return List.copyOf(entities);
	}

	public void tickEntities() {
		for (class_1297 entity : entities()) {
			if (!entity.method_31481() && !entity.method_5765()) {
				entity.method_5773();
				tickPassengers(entity);
			}
		}
		entities.removeIf(class_1297::method_31481);
	}

	private void tickPassengers(class_1297 vehicle) {
		for (class_1297 passenger : vehicle.method_5685()) {
			if (!passenger.method_31481() && passenger.method_5854() == vehicle) {
				passenger.method_5842();
				tickPassengers(passenger);
			}
		}
	}

	@Override
	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
		List<class_1297> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (entity != except && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(entity)) {
				found.add(entity);
			}
		}
		return found;
	}

	@Override
	public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : method_8333(null, box, e -> true)) {
			T cast = filter.method_31796(entity);
			if (cast != null && predicate.test(cast)) {
				found.add(cast);
			}
		}
		return found;
	}

	public class_8109 method_48963() {
		return damageSources;
	}

	/**
	 * Does nothing here, whereas Minecraft plays the sound for nearby players other than the
	 * source.
	 */
	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
	}

	/**
	 * Emits nothing here, so no game event listener hears it, unlike Minecraft.
	 */
	public void method_43275(class_1297 entity, class_6880<class_5712> event, class_243 pos) {
	}
}
