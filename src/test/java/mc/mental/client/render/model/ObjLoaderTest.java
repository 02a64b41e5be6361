/*
 * Feeds short OBJ texts to ObjLoader and reads back what each part draws, through a vertex
 * consumer that records every corner as its position, texture coordinate and normal. The tests fix
 * how objects and groups name parts, how faces of three, four and five corners turn into quads,
 * and which defaults fill in a missing texture coordinate or normal.
 */
package mc.mental.client.render.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import org.junit.jupiter.api.Test;

class ObjLoaderTest {
	private static ObjModel load(String obj, boolean keelToOrigin) throws IOException {
		// Scale 1.0 keeps the coordinates as written, so the expected strings can use them
		// directly.
		return ObjLoader.load(new BufferedReader(new StringReader(obj)), 1.0f, keelToOrigin);
	}

	/** Each corner drawn, as "x y z | u v | nx ny nz". */
	private static List<String> corners(ObjMesh mesh) {
		List<String> corners = new ArrayList<>();
		// A corner is begun by the position call, extended by the texture call and stored by the
		// normal call. The recording therefore relies on the mesh making those three calls in that
		// order for each corner. Colour, overlay and light are ignored.
		mesh.render(new class_4587().method_23760(), new class_4588() {
			private String corner;

			public class_4588 method_22912(float x, float y, float z) {
				corner = x + " " + y + " " + z;
				return this;
			}

			public class_4588 method_22913(float u, float v) {
				corner += " | " + u + " " + v;
				return this;
			}

			public class_4588 method_22914(float x, float y, float z) {
				corners.add(corner + " | " + x + " " + y + " " + z);
				return this;
			}

			public class_4588 method_39415(int color) {
				return this;
			}

			public class_4588 method_22922(int overlay) {
				return this;
			}

			public class_4588 method_60803(int light) {
				return this;
			}
		}, 0, 0, -1);
		return corners;
	}

	/**
	 * Three vertices, one texture coordinate and one normal, shared by the face tests.
	 */
	private static final String TRIANGLE = "v 0 2 0\nv 1 2 0\nv 0 3 0\nvt 0.25 0.75\nvn 0 0 1\n";

	@Test
	void groupsAndObjectsBecomeParts() throws IOException {
		// "o hull" and "g sail" each start a part, and the later "g hull" adds to the existing
		// part. The four faces, including the four-corner "f 1 2 3 1", count as four quads.
		ObjModel model = load(TRIANGLE + "o hull\nf 1 2 3\ng sail\nf 1 2 3 1\nf 1 2 3\ng hull\nf 3 2 1\n", false);
		assertEquals(List.of("hull", "sail"), List.copyOf(model.partNames()));
		assertEquals(4, model.quadCount());
		// Corner 4 is the first corner of hull's second face, "3 2 1": vertex 3 at 0 3 0. It takes
		// the default u v of 0 1 and the default normal of 0 1 0, because the face gives neither.
		assertEquals("0.0 3.0 0.0 | 0.0 1.0 | 0.0 1.0 0.0", corners(model.part("hull")).get(4));
		// Faces that come before any o or g go to a part named "default".
		assertEquals(List.of("default"), List.copyOf(load(TRIANGLE + "f 1 2 3\n", false).partNames()));
	}

	@Test
	void facesAreFannedIntoQuads() throws IOException {
		List<String> triangle = corners(load(TRIANGLE + "f 1 2 3\n", false).part("default"));
		// A triangle is drawn as a quad whose last corner repeats its third.
		assertEquals(4, triangle.size());
		assertEquals(triangle.get(2), triangle.get(3));
		// Negative indices count back from the last vertex read, so -3 -2 -1 matches 1 2 3.
		assertEquals(triangle, corners(load(TRIANGLE + "f -3 -2 -1\n", false).part("default")));
		// The five-corner face yields 12 corners, which is three quads.
		assertEquals(12, corners(load(TRIANGLE + "v 1 3 0\nf 1 2 4 3 1\n", false).part("default")).size());
	}

	@Test
	void cornersTakeTheirAttributesOrDefaults() throws IOException {
		// "1/1/1" gives a texture coordinate and a normal, "2//1" gives only a normal, and "3"
		// gives neither.
		List<String> corners = corners(load(TRIANGLE + "f 1/1/1 2//1 3\n", false).part("default"));
		// The stored v of 0.75 is drawn as 0.25, so v is flipped to 1 - v.
		assertEquals("0.0 2.0 0.0 | 0.25 0.25 | 0.0 0.0 1.0", corners.get(0));
		assertEquals("1.0 2.0 0.0 | 0.0 1.0 | 0.0 0.0 1.0", corners.get(1));
		assertEquals("0.0 3.0 0.0 | 0.0 1.0 | 0.0 1.0 0.0", corners.get(2));
		String below = "v 0 2 0\nv 1 2 0\nv 0 3 0\nvt 0.5 -0.5\nf 1/1 2/1 3/1\n";
		// With keelToOrigin the lowest vertex is moved to y 0, so vertex 1 drops from y 2 to y 0.
		// The stored v of -0.5 is drawn as 0.5.
		assertEquals("0.0 0.0 0.0 | 0.5 0.5 | 0.0 1.0 0.0", corners(load(below, true).part("default")).get(0));
	}
}
