/*
 * Calls ShipCollisionHook.withHulls directly, on the server and on the client world, to check
 * which hull shapes it returns for an entity's query box. Also checks what /ship debug reports
 * about the injection and the query counts. The box is player-sized, 0.6 across and 1.8 tall, with
 * its feet at the given y.
 */
package mc.mental.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import java.util.List;
import net.minecraft.class_238;
import net.minecraft.class_265;
import org.junit.jupiter.api.Test;

class HullCollisionTest {
	private final ExampleHost host = new ExampleHost();

	private static class_238 box(double x, double y, double z) {
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	@Test
	void solidHullsAreServedToEntityCollisionQueries() {
		host.run("/ship spawn");
		String ticks = host.run("tick 120");
		// In the first 120 ticks the client warning is printed exactly once, and the next 120
		// ticks do not repeat it.
		assertEquals(1, ticks.split("Ship hull collision is not running on this client").length - 1, ticks);
		assertFalse(host.run("tick 120").contains("not running"));
		// Under this host the injection never runs, so every query below is made by hand.
		assertTrue(host.run("/ship debug").contains("the injection never ran on either side"));

		ShipEntity ship = host.first(ShipEntity.class);
		// deck is the hull's top in world y. A box whose feet are 0.1 below it overlaps the deck.
		double deck = ship.method_23318() + ShipHull.DECK;
		List<class_265> onDeck = ShipCollisionHook.withHulls(host.server, box(0, deck - 0.1, 0), List.of());
		assertFalse(onDeck.isEmpty());
		// Each shape returned tops out exactly at deck height.
		assertTrue(onDeck.stream().allMatch(cell -> cell.method_1107().field_1325 == deck));
		// A box 1.2 out from the keel and a block below the deck spans x 0.9 to 1.5, so it still
		// meets the hull's side.
		assertFalse(ShipCollisionHook.withHulls(host.server, box(1.2, deck - 1, 0), List.of()).isEmpty());
		// Nothing is returned five blocks above the deck or 40 blocks away.
		assertTrue(ShipCollisionHook.withHulls(host.server, box(0, deck + 5, 0), List.of()).isEmpty());
		assertTrue(ShipCollisionHook.withHulls(host.server, box(40, deck - 0.1, 40), List.of()).isEmpty());
		// The four server queries above are exactly what debug counts; none were made on the
		// client.
		String counts = "[asked client 0/server 4, served client 0/server " + ShipCollisionHook.shapesServed(false) + "]";
		assertTrue(host.run("/ship debug").contains(counts), counts);

		host.run("/ship solid false");
		assertTrue(ShipCollisionHook.withHulls(host.server, box(0, deck - 0.1, 0), List.of()).isEmpty());
		host.run("/ship solid true");
		// setCandidate names the entity the next query is for. The ship itself gets no hull
		// shapes.
		ShipCollisionHook.setCandidate(ship);
		assertTrue(ShipCollisionHook.withHulls(host.server, box(0, deck - 0.1, 0), List.of()).isEmpty());
		ShipCollisionHook.setCandidate(host.player);
		assertFalse(ShipCollisionHook.withHulls(host.server, box(0, deck - 0.1, 0), List.of()).isEmpty());
		host.run("tp 2.5 63 -1.2");
		host.run("look 0 63.5 -1.2");
		host.run("interact");
		// Once the player rides the ship, queries made for the player return nothing either.
		ShipCollisionHook.setCandidate(host.player);
		assertTrue(ShipCollisionHook.withHulls(host.server, box(0, deck - 0.1, 0), List.of()).isEmpty());

		// The client world serves the deck shapes too, after which debug reports both sides
		// healthy.
		assertFalse(ShipCollisionHook.withHulls(host.clientWorld, box(0, deck - 0.1, 0), List.of()).isEmpty());
		assertTrue(host.run("/ship debug").contains("healthy, both sides"));
	}
}
