/*
 * Ties the ship to the player with a lead, then checks towing, untying, the tow speed cap under
 * sail, the leash surviving a save, and mooring to a fence knot. The constructor stands the player
 * beside the ship with a lead and clicks her with it.
 */
package mc.mental.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import org.junit.jupiter.api.Test;

class LeadTest {
	private final ExampleHost host = new ExampleHost();
	private ShipEntity ship;

	LeadTest() {
		host.run("/ship spawn", "tick 20");
		ship = host.first(ShipEntity.class);
		host.run("tp 2.5 63 0", "look 0 63.5 0");
		host.run("give minecraft:lead");
		host.run("interact");
	}

	/**
	 * Ticks one at a time and returns the highest speed seen, so a brief overshoot still counts.
	 */
	private double fastestOver(int ticks) {
		double fastest = 0;
		for (int i = 0; i < ticks; i++) {
			host.run("tick");
			fastest = Math.max(fastest, ship.method_18798().method_37267());
		}
		return fastest;
	}

	@Test
	void aLeadTiesTowsAndUnties() {
		assertTrue(ship.method_60953());
		assertEquals(host.player, ship.method_60955().field_52217);
		// Tying her uses up the lead from the first slot.
		assertTrue(host.player.method_31548().method_5438(0).method_7960());
		host.run("tp 10.5 63 0");
		// With the player 8 blocks off, her fastest speed while towed is exactly towSpeed.
		assertEquals(ShipTuning.towSpeed, fastestOver(60), 1e-3);
		assertTrue(ship.method_23317() > 2, "towed to " + ship.method_23317());
		host.run("tp " + (ship.method_23317() + 2.5) + " 63 0");
		host.run("look " + ship.method_23317() + " 63.5 0");
		// A second click unties her and drops the lead as an item.
		assertTrue(host.run("interact").contains("+ spawned item 1 minecraft:lead"));
		assertFalse(ship.method_60953());
	}

	@Test
	void underSailTheTowHoldsHerToTowSpeed() {
		host.run("/ship sail full");
		// Full sail alone reaches 0.38 a tick. While towed, she never passes towSpeed by more than
		// 0.01.
		assertTrue(fastestOver(100) <= ShipTuning.towSpeed + 0.01);
		assertTrue(host.run("save").contains("Saved and loaded"));
		ship = host.first(ShipEntity.class);
		host.run("tick");
		// After a save and load, the ship is fetched again. One tick later the leash points back
		// to the player.
		assertEquals(host.player, ship.method_60955().field_52217);
	}

	@Test
	void tiedToAFencePostSheIsMoored() {
		host.run("knot 3 63 0");
		assertTrue(ship.isMoored());
		double x = ship.method_23317();
		double z = ship.method_23321();
		host.run("/ship sail full");
		host.run("tick 100");
		// Moored under full sail for 100 ticks, she moves in neither x nor z.
		assertEquals(x, ship.method_23317(), 1e-3);
		assertEquals(z, ship.method_23321(), 1e-3);
	}
}
