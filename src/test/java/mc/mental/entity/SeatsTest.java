/*
 * Checks that a click on the hull takes the seat nearest the click along the keel, that animals
 * board a free seat and can be put off, and that animals standing on deck are carried. click moves
 * the player 2.5 blocks out in x and looks at the keel at the given z before interacting.
 */
package mc.mental.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import net.minecraft.class_1430;
import org.junit.jupiter.api.Test;

class SeatsTest {
	private final ExampleHost host = new ExampleHost();
	private final ShipEntity ship;

	SeatsTest() {
		host.run("/ship spawn", "tick 20");
		ship = host.first(ShipEntity.class);
	}

	/** Clicks the ship's side at z, along her keel. */
	private String click(double z) {
		host.run("tp 2.5 63 " + z);
		host.run("look 0 63.5 " + z);
		return host.run("interact");
	}

	@Test
	void aClickTakesTheNearestSeat() {
		click(-1.2);
		assertEquals(host.player, ship.method_5642());
		host.run("dismount");
		// Dismounting sets the player on the deck at z -1.25.
		assertEquals(ship.method_23318() + ShipHull.DECK, host.player.method_23318(), 1e-6);
		assertEquals(-1.25, host.player.method_23321(), 1e-3);
		// A click at z 1.2 takes the passenger seat, which does not make the player the
		// controlling passenger.
		assertTrue(click(1.2).contains("[action bar] You take the passenger seat"));
		assertTrue(host.player.method_5765());
		assertNull(ship.method_5642());
	}

	@Test
	void animalsBoardThePassengerSeatAndArePutOff() {
		host.run("spawn cow 0 63.4 2.5");
		host.run("tick 10");
		class_1430 cow = host.first(class_1430.class);
		// A cow spawned over the passenger side boards within 10 ticks.
		assertEquals(ship, cow.method_5854());
		click(1.2);
		// With the cow in the passenger seat, the click at 1.2 seats the player at the helm.
		assertEquals(host.player, ship.method_5642(), "an arriving player takes the free seat");
		host.run("dismount");
		host.run("look 0 64.3 1.75");
		// Interacting with the cow puts it off, and it stands at z 1.75.
		host.run("interact");
		assertFalse(cow.method_5765());
		assertEquals(1.75, cow.method_23321(), 1e-3);
		host.run("tick 60");
		assertFalse(cow.method_5765());
		// The cow stays off for 60 ticks, then boards again within the next 20.
		host.run("tick 20");
		assertEquals(ship, cow.method_5854());
	}

	@Test
	void animalsStandingOnDeckAreCarried() {
		host.run("spawn cow 0 63.4 -1.5");
		class_1430 cow = host.first(class_1430.class);
		host.run("/ship rudder 40");
		host.run("/ship sail full");
		host.run("tick 100");
		assertFalse(cow.method_5765());
		// along is the cow's offset from the ship projected onto her heading. Forward for a yaw is
		// (-sin yaw, cos yaw).
		double along = (cow.method_23317() - ship.method_23317()) * -Math.sin(Math.toRadians(ship.method_36454()))
				+ (cow.method_23321() - ship.method_23321()) * Math.cos(Math.toRadians(ship.method_36454()));
		assertTrue(ship.method_36454() > 10, "turned to " + ship.method_36454());
		// After she has turned more than 10 degrees, the cow is still 1.5 behind her centre, so it
		// turned with her.
		assertEquals(-1.5, along, 0.05);
	}
}
