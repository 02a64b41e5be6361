/*
 * Uses the host's render command, which prints one line per drawn part with its vertex count and
 * x, y, z bounds. The tests check that the parts follow the rudder, the sail setting and the heel,
 * and that a missing or unreadable mesh is drawn as a placeholder box.
 */
package mc.mental.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import net.minecraft.class_3298;
import org.junit.jupiter.api.Test;

class ShipRendererTest {
	private final ExampleHost host = new ExampleHost();

	/** Each drawn part's line, by part name. */
	private Map<String, String> render() {
		// Each line reads "name: details". The key is the text before the first colon, and the
		// value starts two characters after it, past the colon and its space. A repeated part name
		// would make toMap throw.
		return Arrays.stream(host.run("render").split("\n"))
				.collect(Collectors.toMap(line -> line.substring(0, line.indexOf(':')), line -> line.substring(line.indexOf(':') + 2)));
	}

	private static double height(String part) {
		// Takes the two numbers from "y low..high z". For example, "y 0.00..1.13 z" gives 1.13 -
		// 0.00 = 1.13.
		String[] y = part.replaceAll(".* y (\\S+)\\.\\.(\\S+) z.*", "$1 $2").split(" ");
		return Double.parseDouble(y[1]) - Double.parseDouble(y[0]);
	}

	@Test
	void drawsTheMeshPartByPartWithItsMotion() {
		host.run("/ship spawn", "tick 20");
		Map<String, String> furled = render();
		// Sorted, so the check does not depend on the order in which parts are drawn.
		assertEquals("[hull, mainsail, rudder, tiller]", furled.keySet().stream().sorted().toList().toString());
		assertTrue(furled.get("hull").startsWith("24 vertices, x -1.00..1.00 y 0.00..1.13 z -3.00..3.50"), furled.get("hull"));
		host.run("/ship rudder 30", "tick 5");
		Map<String, String> rudder = render();
		// Setting the rudder must not move the hull.
		assertEquals(furled.get("hull"), rudder.get("hull"));
		assertTrue(rudder.get("rudder").startsWith("24 vertices, x -0.34..0.04 y 0.10..1.00 z -3.54..-2.97"), rudder.get("rudder"));
		assertNotEquals(furled.get("tiller"), rudder.get("tiller"));
		host.run("/ship sail full", "tick 60");
		Map<String, String> turning = render();
		assertTrue(height(turning.get("mainsail")) > 2 * height(furled.get("mainsail")));
		// With the rudder at 30 and full sail, the hull is drawn heeled, which makes its vertical
		// extent more than 0.01 taller.
		assertTrue(height(turning.get("hull")) > height(furled.get("hull")) + 0.01, "heeled: " + turning.get("hull"));
	}

	@Test
	void aMissingOrMalformedMeshFallsBackToThePlaceholderBox() {
		host.run("/ship spawn");
		host.run("tick");
		// A resource lookup that finds nothing leaves the mesh missing. The error names the mesh
		// path, and render draws a 24-vertex box 1.5 by 1 by 3 instead.
		host.reload(id -> Optional.empty());
		assertTrue(host.take().contains("ERROR ships - Ship mesh ships:models/entity/ship.obj is missing"));
		assertEquals("placeholder box: 24 vertices, x -0.75..0.75 y 0.00..1.00 z -1.50..1.50", host.run("render").substring(0, 70));
		// A vertex with only two coordinates makes the mesh unreadable, and the same box is drawn.
		host.reload(id -> Optional.of(new class_3298(() -> new java.io.ByteArrayInputStream("v 1 2\nf 1 1 1".getBytes()))));
		assertTrue(host.take().contains("Could not read ship mesh"));
		assertTrue(host.run("render").startsWith("placeholder box: 24 vertices"));
	}
}
