// Stand-in for Minecraft's net.minecraft.client.model.ModelPart (class_630).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class class_630 {
	private final List<float[]> quads = new ArrayList<>();
	private final Map<String, class_630> children;

	class_630(List<float[]> cuboids, Map<String, class_630> children, float texWidth, float texHeight) {
		this.children = children;
		for (float[] c : cuboids) quads.add(bake(c, texWidth, texHeight));
	}

	// c: u, v, x, y, z, sizeX, sizeY, sizeZ, dilation x, y, z (pixels). Result: 24 x (x, y, z, u, v, nx, ny, nz).
	private static float[] bake(float[] c, float tw, float th) {
		float u = c[0], v = c[1], w = c[5], h = c[6], d = c[7];
		float[][] corner = {{c[2] - c[8], c[2] + w + c[8]}, {c[3] - c[9], c[3] + h + c[9]}, {c[4] - c[10], c[4] + d + c[10]}};
		// Normal, corners (x << 2 | y << 1 | z) in the order top left, top right, bottom right, bottom left, then u0, v0, u1, v1.
		float[][] faces = {
			{-1, 0, 0, 1, 0, 2, 3, u, v + d, u + d, v + d + h},
			{0, 0, -1, 0, 4, 6, 2, u + d, v + d, u + d + w, v + d + h},
			{1, 0, 0, 4, 5, 7, 6, u + d + w, v + d, u + 2 * d + w, v + d + h},
			{0, 0, 1, 5, 1, 3, 7, u + 2 * d + w, v + d, u + 2 * d + 2 * w, v + d + h},
			{0, -1, 0, 1, 5, 4, 0, u + d, v, u + d + w, v + d},
			{0, 1, 0, 2, 6, 7, 3, u + d + w, v, u + d + 2 * w, v + d}};
		float[] out = new float[24 * 8];
		int i = 0;
		for (float[] f : faces) {
			for (int k = 0; k < 4; k++) {
				int bits = (int) f[3 + k];
				out[i++] = corner[0][bits >> 2 & 1] / 16;
				out[i++] = corner[1][bits >> 1 & 1] / 16;
				out[i++] = corner[2][bits & 1] / 16;
				out[i++] = (k == 1 || k == 2 ? f[9] : f[7]) / tw;
				out[i++] = (k >= 2 ? f[10] : f[8]) / th;
				out[i++] = f[0];
				out[i++] = f[1];
				out[i++] = f[2];
			}
		}
		return out;
	}

	public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay) {
		class_4587.class_4665 entry = matrices.method_23760();
		for (float[] q : quads) {
			for (int i = 0; i < q.length; i += 8) {
				vertices.method_56824(entry, q[i], q[i + 1], q[i + 2]).method_39415(-1).method_22913(q[i + 3], q[i + 4])
						.method_22922(overlay).method_60803(light).method_60831(entry, q[i + 5], q[i + 6], q[i + 7]);
			}
		}
		for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay);
	}
}
