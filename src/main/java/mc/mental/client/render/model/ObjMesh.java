package mc.mental.client.render.model;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * One part of a loaded model, flattened to render order.
 *
 * <p>Positions, texture coordinates and normals are kept in plain arrays, one
 * entry set per corner.
 */
@Environment(EnvType.CLIENT)
public final class ObjMesh {

	/** Corners per quad. */
	public static final int VERTICES_PER_QUAD = 4;

	private final float[] positions; // x, y, z, ...
	private final float[] uvs;       // u, v, ...
	private final float[] normals;   // nx, ny, nz, ...
	private final int vertexCount;

	/**
	 * Arrays are kept as passed. The corner count comes from positions alone, so uvs and normals
	 * must hold 2 and 3 floats per corner for render to stay in bounds.
	 */
	ObjMesh(float[] positions, float[] uvs, float[] normals) {
		this.positions = positions;
		this.uvs = uvs;
		this.normals = normals;
		this.vertexCount = positions.length / 3;
	}

	/** This part followed by another of the same name. */
	ObjMesh append(ObjMesh more) {
		// Builds a new mesh and leaves both inputs unchanged.
		return new ObjMesh(join(positions, more.positions), join(uvs, more.uvs), join(normals, more.normals));
	}

	private static float[] join(float[] first, float[] second) {
		float[] joined = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, joined, first.length, second.length);
		return joined;
	}

	public int vertexCount() {
		return vertexCount;
	}

	public int quadCount() {
		// Integer division: any corners past the last full quad are not counted. The loader always
		// emits multiples of four.
		return vertexCount / VERTICES_PER_QUAD;
	}

	/** Emit every corner into {@code consumer}, in order. */
	public void render(class_4587.class_4665 entry, class_4588 consumer, int light, int overlay, int color) {
		for (int i = 0; i < vertexCount; i++) {
			int p = i * 3;
			// Normals share the position stride, so p indexes both arrays.
			int t = i * 2;
			consumer.method_56824(entry, positions[p], positions[p + 1], positions[p + 2])
					.method_39415(color)
					.method_22913(uvs[t], uvs[t + 1])
					.method_22922(overlay)
					.method_60803(light)
					.method_60831(entry, normals[p], normals[p + 1], normals[p + 2]);
		}
	}
}
