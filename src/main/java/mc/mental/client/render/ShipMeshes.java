package mc.mental.client.render;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Optional;

import mc.mental.Ships;
import mc.mental.client.compat.ResourceCompat;
import mc.mental.client.render.model.ObjLoader;
import mc.mental.client.render.model.ObjModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.jetbrains.annotations.Nullable;

/**
 * Loads and holds the ship's OBJ mesh and re-parses it on client resource
 * reload, so a resource pack can replace it.
 *
 * <p>A missing or malformed file leaves the model empty and the renderer
 * falls back to its placeholder box.
 */
@Environment(EnvType.CLIENT)
public final class ShipMeshes {
	/** One mesh unit = one block. */
	private static final float SCALE = 1.0F;

	/**
	 * A full path with its extension; a resource pack overrides it at
	 * assets/ships/models/entity/ship.obj.
	 */
	private static final class_2960 SHIP = Ships.id("models/entity/ship.obj");

	/**
	 * Null until the first reload completes.
	 */
	private static @Nullable ObjModel shipModel;

	private ShipMeshes() {
	}

	/**
	 * The loaded ship model, or {@code null} if the file failed to load, in
	 * which case the renderer draws its placeholder box.
	 */
	public static @Nullable ObjModel ship() { return shipModel; }

	public static void register() {
		// The result is always stored, so a failed reload replaces a mesh that loaded earlier with
		// null.
		ResourceCompat.onClientReload(Ships.id("ship_meshes"), resourceManager -> shipModel = load(resourceManager, SHIP));
	}

	/**
	 * Never throws: a missing resource, an IO error or a runtime parse error each log and return
	 * null.
	 */
	private static @Nullable ObjModel load(class_3300 manager, class_2960 id) {
		Optional<class_3298> resource = manager.method_14486(id);
		if (resource.isEmpty()) {
			Ships.LOGGER.error("Ship mesh {} is missing; falling back to the placeholder box", id);
			return null;
		}
		try (BufferedReader reader = resource.get().method_43039()) {
			// Keeps coordinates in mesh units; the renderer's pivot constants assume a scale of 1.
			ObjModel model = ObjLoader.load(reader, SCALE, true);
			Ships.LOGGER.info("Loaded ship model {} ({} quads, parts: {})",
					id, model.quadCount(), String.join(", ", model.partNames()));
			return model;
		} catch (IOException | RuntimeException e) {
			Ships.LOGGER.error("Could not read ship mesh {}; falling back to the placeholder box", id, e);
			return null;
		}
	}
}
