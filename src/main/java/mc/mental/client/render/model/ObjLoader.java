package mc.mental.client.render.model;

import it.unimi.dsi.fastutil.floats.FloatArrayList;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Reads a subset of the Wavefront {@code .obj} format.
 *
 * <p>Only positions ({@code v}), texture coordinates ({@code vt}), normals
 * ({@code vn}), faces ({@code f}) and groups/objects ({@code g}, {@code o})
 * are understood; every other statement is ignored.
 *
 * <p>Each group or object becomes a named part; parts of the same name are
 * joined in file order. A file without any {@code g}
 * or {@code o} statement loads as a single part called
 * {@value #DEFAULT_GROUP}.
 *
 * <p>Faces are emitted as quads. Corners without a normal get an upward
 * normal, corners without a texture coordinate get {@code (0, 0)}.
 */
@Environment(EnvType.CLIENT)
public final class ObjLoader {

	private static final String DEFAULT_GROUP = "default";

	private ObjLoader() {
	}

	/**
	 * Parse a Wavefront file.
	 *
	 * @param scale          applied to every position
	 * @param keelToOrigin   shift the model so its lowest point sits at {@code y = 0}
	 */
	public static ObjModel load(BufferedReader reader, float scale, boolean keelToOrigin) throws IOException {
		// Source attributes in file order, flattened: three floats per v and vn, two per vt. Faces
		// index into these lists.
		FloatArrayList v = new FloatArrayList();
		FloatArrayList vt = new FloatArrayList();
		FloatArrayList vn = new FloatArrayList();

		// Render-order buffers: one entry per corner, faces already fanned out.
		FloatArrayList px = new FloatArrayList();
		FloatArrayList uv = new FloatArrayList();
		FloatArrayList nm = new FloatArrayList();

		List<Range> groups = new ArrayList<>();
		String name = DEFAULT_GROUP;
		// Corner index where the current part starts. Corners are counted as px.size() / 3.
		int from = 0;

		// Faces resolve indices against the attributes read so far, so a face can only reach v, vt
		// and vn lines above it.
		for (String raw; (raw = reader.readLine()) != null;) {
			String line = raw.trim();
			if (line.isEmpty() || line.charAt(0) == '#') {
				continue;
			}
			// Runs of spaces or tabs all count as one separator. A statement with too few tokens
			// throws ArrayIndexOutOfBoundsException, and a bad number throws
			// NumberFormatException; either one escapes load.
			String[] t = line.split("\\s+");
			switch (t[0]) {
				case "v" -> {
					// Only positions are scaled. Normals and texture coordinates are kept as read.
					v.add(Float.parseFloat(t[1]) * scale);
					v.add(Float.parseFloat(t[2]) * scale);
					v.add(Float.parseFloat(t[3]) * scale);
				}
				case "vt" -> {
					// A third vt component, if present, is dropped.
					vt.add(Float.parseFloat(t[1]));
					vt.add(Float.parseFloat(t[2]));
				}
				case "vn" -> {
					vn.add(Float.parseFloat(t[1]));
					vn.add(Float.parseFloat(t[2]));
					vn.add(Float.parseFloat(t[3]));
				}

				// Both a group and an object close the current part and start a new one.
				case "g", "o" -> {
					// A part with no corners is dropped, so consecutive g/o lines or a g before
					// any face leave no empty part.
					int end = px.size() / 3;
					if (end > from) {
						groups.add(new Range(name, from, end));
					}
					// Only the first name token is kept, so `g a b` names the part "a".
					name = t.length > 1 ? t[1] : DEFAULT_GROUP;
					from = end;
				}

				case "f" -> emitFace(t, v, vt, vn, px, uv, nm);

				// Everything else (`s`, `usemtl`, `mtllib`, `l`, `p`, ...) is ignored.
				default -> {
				}
			}
		}

		// Close the part still open at end of file. A file with faces but no g or o gives one
		// range over every corner.
		int end = px.size() / 3;
		if (end > from) {
			groups.add(new Range(name, from, end));
		}

		float[] positions = px.toFloatArray();
		float[] uvs = uv.toFloatArray();
		float[] normals = nm.toFloatArray();

		// Only positions that faces use count toward the lowest point. Every part is shifted by
		// the same amount, so parts keep their relative placement.
		if (keelToOrigin) {
			liftToOrigin(positions);
		}
		// The flip mode is chosen from every source V, including ones no face uses.
		flipV(uvs, vt);

		// A repeated name is appended to its first entry and keeps that entry's position in the
		// order.
		Map<String, ObjMesh> parts = new LinkedHashMap<>();
		for (Range g : groups) {
			parts.merge(g.name, slice(positions, uvs, normals, g), ObjMesh::append);
		}
		return new ObjModel(parts);
	}

	/** Copy one part's run of corners out into its own arrays. */
	private static ObjMesh slice(float[] px, float[] uv, float[] nm, Range g) {
		// Offsets scale by floats per corner: range 4..8 takes positions 12..24 and uvs 8..16.
		return new ObjMesh(
				Arrays.copyOfRange(px, g.from * 3, g.to * 3),
				Arrays.copyOfRange(uv, g.from * 2, g.to * 2),
				Arrays.copyOfRange(nm, g.from * 3, g.to * 3)
		);
	}

	/**
	 * Fan an {@code f} record out into quad corners.
	 *
	 * <p>A four-cornered face is emitted as is; any other face is fanned from
	 * its first corner into triangles, each padded to a degenerate quad.
	 */
	private static void emitFace(String[] t, FloatArrayList v, FloatArrayList vt, FloatArrayList vn,
			FloatArrayList px, FloatArrayList uv, FloatArrayList nm) {
		int corners = t.length - 1;

		if (corners == 4) {
			for (int i = 1; i <= 4; i++) {
				appendVertex(t[i], v, vt, vn, px, uv, nm);
			}
			return;
		}

		// A pentagon 1 2 3 4 5 gives (1,2,3), (1,3,4) and (1,4,5), which is 12 corners. A face
		// with fewer than three corners emits nothing.
		for (int i = 2; i < corners; i++) {
			appendVertex(t[1], v, vt, vn, px, uv, nm);
			appendVertex(t[i], v, vt, vn, px, uv, nm);
			appendVertex(t[i + 1], v, vt, vn, px, uv, nm);
			// Repeat the last corner so the triangle fills a quad.
			appendVertex(t[i + 1], v, vt, vn, px, uv, nm);
		}
	}

	private static void appendVertex(String ref, FloatArrayList v, FloatArrayList vt, FloatArrayList vn,
			FloatArrayList px, FloatArrayList uv, FloatArrayList nm) {
		// A trailing empty field is dropped by split, so "3/" has length 1. "1//3" keeps an empty
		// middle field.
		String[] idx = ref.split("/");

		int p = resolve(idx[0], v.size() / 3);
		px.add(v.getFloat(p * 3));
		px.add(v.getFloat(p * 3 + 1));
		px.add(v.getFloat(p * 3 + 2));

		if (idx.length > 1 && !idx[1].isEmpty()) {
			int t = resolve(idx[1], vt.size() / 2);
			uv.add(vt.getFloat(t * 2));
			uv.add(vt.getFloat(t * 2 + 1));
		} else {
			// `f 1//3` is legal. The corner simply has no texture coordinate, and
			// a zero keeps the buffer rectangular.
			uv.add(0);
			uv.add(0);
		}

		if (idx.length > 2 && !idx[2].isEmpty()) {
			int n = resolve(idx[2], vn.size() / 3);
			nm.add(vn.getFloat(n * 3));
			nm.add(vn.getFloat(n * 3 + 1));
			nm.add(vn.getFloat(n * 3 + 2));
		} else {
			// No normal given: point up.
			nm.add(0);
			nm.add(1);
			nm.add(0);
		}
	}

	/**
	 * Resolve a vertex index, which may be negative.
	 *
	 * <p>Wavefront counts attributes from one; negative indices count back from
	 * the number of attributes defined so far in the file.
	 */
	private static int resolve(String token, int count) {
		int i = Integer.parseInt(token);
		// With 10 positions read, "1" gives 0, "-1" gives 9 and "-10" gives 0.
		return i < 0 ? count + i : i - 1;
	}

	/**
	 * Flip the V axis of the emitted texture coordinates.
	 *
	 * <p>If no source V is above zero, the coordinates are negated instead of
	 * being mirrored around {@code 1}.
	 */
	private static void flipV(float[] uv, FloatArrayList vt) {
		// With no vt lines this stays at -MAX_VALUE. Then preserve is true, and the zero padding
		// is only negated.
		float largest = -Float.MAX_VALUE;
		for (int i = 1; i < vt.size(); i += 2) {
			largest = Math.max(largest, vt.getFloat(i));
		}

		// Every V is <= 0, so the coordinates already run downwards.
		boolean preserve = largest <= 0;

		for (int i = 1; i < uv.length; i += 2) {
			// Mirroring turns V 0.25 into 0.75. Negating turns V -0.25 into 0.25.
			uv[i] = preserve ? -uv[i] : 1 - uv[i];
		}
	}

	/** Shift so {@code min y = 0}. */
	private static void liftToOrigin(float[] px) {
		float lowest = Float.MAX_VALUE;
		for (int i = 1; i < px.length; i += 3) {
			lowest = Math.min(lowest, px[i]);
		}
		// An empty file reports MAX_VALUE and must not be shifted.
		if (lowest == 0 || lowest == Float.MAX_VALUE) {
			return;
		}
		for (int i = 1; i < px.length; i += 3) {
			// A lowest y of -2 raises every y by 2. A lowest y of 3 lowers every y by 3, so the
			// minimum lands on 0 either way.
			px[i] -= lowest;
		}
	}

	/** A contiguous run of corners belonging to one part. */
	@Environment(EnvType.CLIENT)
	private record Range(String name, int from, int to) {
	}
}
