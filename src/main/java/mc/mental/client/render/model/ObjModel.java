package mc.mental.client.render.model;

import java.util.Collection;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.jetbrains.annotations.Nullable;

/**
 * A loaded {@code .obj}, kept in named parts in file order.
 *
 * <p>The quad count is summed over all parts once, at construction.
 */
@Environment(EnvType.CLIENT)
public final class ObjModel {

	private final Map<String, ObjMesh> parts;
	private final int quadCount;

	ObjModel(Map<String, ObjMesh> parts) {
		this.parts = parts;
		// Summed once from the map as passed. Later changes to that map do not update the count.
		this.quadCount = parts.values().stream().mapToInt(ObjMesh::quadCount).sum();
	}

	public Collection<Map.Entry<String, ObjMesh>> parts() {
		// These are views of the stored map, not copies.
		return parts.entrySet();
	}

	public @Nullable ObjMesh part(String name) {
		return parts.get(name);
	}

	public Collection<String> partNames() {
		return parts.keySet();
	}

	public int quadCount() {
		return quadCount;
	}
}
