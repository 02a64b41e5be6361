/*
 * Runs each /ship subcommand through the host and checks both the printed reply and the ship or
 * tuning state it changes.
 */
package mc.mental.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import mc.mental.entity.SailSetting;
import mc.mental.entity.ShipEntity;
import mc.mental.entity.ShipTuning;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ShipCommandsTest {
	private final ExampleHost host = new ExampleHost();

	@AfterEach
	void restore() {
		// ShipTuning values and ShipEntity.solid are static. Without this reset, a changed gravity
		// or a non-solid hull would carry over into later tests.
		ShipTuning.reset();
		ShipEntity.solid = true;
	}

	private void expect(String line, String printed) {
		String out = host.run(line);
		assertTrue(out.contains(printed), line + " printed " + out);
	}

	@Test
	void eachSubcommandActsOnTheNearestShip() {
		// The ship spawns where the player stands, here 0, 63, 0.
		expect("/ship spawn", "Spawned a ship at 0.0, 63.0, 0.0");
		host.run("tick 20");
		// After 20 ticks all four probes report water.
		expect("/ship debug", "afloat true (4/4 probes wet)");
		ShipEntity ship = host.first(ShipEntity.class);
		expect("/ship solid false", "not solid");
		assertFalse(ShipEntity.solid);
		expect("/ship solid true", "Ship hulls are solid.");
		// The reply gives the rated full-sail speed, 0.380 blocks a tick, which SailingTest also
		// reaches under way.
		expect("/ship sail full", "Sail set to full (rated 0.380 blocks/tick).");
		assertEquals(SailSetting.FULL, ship.sail());
		expect("/ship anchor true", "Anchor let go.");
		assertTrue(ship.isAnchored());
		expect("/ship rudder 20", "Rudder set to +20 degrees.");
		assertEquals(20f, ship.getRudder());
		// The listing marks each value with "(default". Splitting on that marker gives 28 pieces,
		// so there are 27 values.
		assertEquals(27, host.run("/ship tune").split("\\(default").length - 1);
		// Tuning values print to four decimals, old value first.
		expect("/ship tune gravity 0.05", "gravity: 0.0450 -> 0.0500");
		assertEquals(0.05, ShipTuning.gravity);
		expect("/ship tune reset", "reset to defaults");
		assertEquals(0.045, ShipTuning.gravity);
	}

	@Test
	void refusals() {
		// With no ship nearby the command refuses and names the 32-block search radius.
		expect("/ship debug", "No ship within 32 blocks");
		host.run("/ship spawn");
		ShipEntity ship = host.first(ShipEntity.class);
		expect("/ship sail bogus", "No such sail setting: bogus");
		assertEquals(SailSetting.FURLED, ship.sail());
		expect("/ship tune nope 1", "No such tuning value: nope");
		// The rudder argument is capped at 90. A rejected value leaves the rudder at 0.
		expect("/ship rudder 120", "Double must not be more than 90.0, found 120.0");
		assertEquals(0f, ship.getRudder());
		// At permission level 1 the command is unknown and is left out of completion.
		host.run("op 1");
		expect("/ship anchor true", "Unknown command");
		assertFalse(ship.isAnchored());
		expect("complete /sh", "(no suggestions)");
	}

	@Test
	void completion() {
		// Sail settings are suggested in lower case and alphabetical order.
		assertEquals("backed full furled reefed working\n", host.run("complete /ship sail "));
		// Tuning names complete by prefix: "gr" matches gravity and groundDrag.
		assertEquals("gravity groundDrag\n", host.run("complete /ship tune gr"));
	}
}
