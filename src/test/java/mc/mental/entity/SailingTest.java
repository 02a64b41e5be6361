/*
 * Sails ships and checks speed, floating level, turning, anchoring, crash damage and rigging wear
 * against ShipTuning. Each ship spawns at the player's position facing +x. The tests that need two
 * ships put the second one 100 blocks away in z.
 */
package mc.mental.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import mc.mental.item.ShipUpgrades;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;

class SailingTest {
	private final ExampleHost host = new ExampleHost();

	/** A ship spawned at x, z facing +x, settled. */
	private ShipEntity ship(double x, double z) {
		// Yaw -90 makes the player, and so the spawned ship, face +x.
		host.run("tp " + x + " 63 " + z + " -90");
		host.run("/ship spawn", "tick 20");
		// Picks the ship within one block of z, which tells a new ship from one spawned at another
		// z.
		return host.server.entities().stream().filter(e -> e instanceof ShipEntity && Math.abs(e.method_23321() - z) < 1)
				.map(ShipEntity.class::cast).findFirst().orElseThrow();
	}

	/** A command for the ship, given from beside it. */
	private void order(ShipEntity ship, String command) {
		// Subcommands act on the nearest ship, so the player is moved onto this one first.
		// Otherwise another ship could take the order.
		host.run("tp " + ship.method_23317() + " 63 " + ship.method_23321());
		host.run(command);
	}

	private static double speed(ShipEntity ship) {
		return ship.method_18798().method_37267();
	}

	@Test
	void sailsToItsRatedSpeedAndFineRiggingRaisesIt() {
		ShipEntity ship = ship(-400, 0);
		host.run("/ship sail full");
		host.run("tick 500");
		// After 500 ticks at full sail she holds 0.38 blocks a tick, the rated speed.
		assertEquals(0.38, speed(ship), 0.01);
		ship.getUpgrades().method_5447(ShipEntity.RIGGING_SLOT, new class_1799(ShipUpgrades.RIGGING[0]));
		host.run("tick 500");
		assertEquals(0.38 * 1.12, speed(ship), 0.01);
	}

	@Test
	void floatsLevelAtHerDraft() {
		ShipEntity ship = ship(0, 0);
		host.run("tick 100");
		assertEquals(4, ship.physics().wetProbes());
		// Four wet probes, a mean submersion of 0.55, no pitch bias and no vertical speed show she
		// floats level.
		assertEquals(0.55, ship.physics().meanSubmersion(), 0.01);
		assertEquals(0, ship.physics().pitchBias(), 1e-6);
		assertEquals(0, ship.method_18798().field_1351, 1e-3);
	}

	@Test
	void rudderTurnsOnlyWithWayAndAsternTheOtherWay() {
		ShipEntity still = ship(0, 0);
		host.run("/ship rudder 30");
		host.run("tick 40");
		// With no way on, a rudder of 30 leaves the yaw at -90.
		assertEquals(-90, still.method_36454(), 1e-3);
		host.run("/ship sail full");
		host.run("tick 100");
		// Under sail, the same rudder raises the yaw above -80.
		assertTrue(still.method_36454() > -80, "turned to " + still.method_36454());
		ShipEntity astern = ship(0, 100);
		host.run("/ship rudder 30");
		host.run("/ship sail backed");
		host.run("tick 100");
		// Astern under a backed sail, the same rudder turns her the other way, below -95.
		assertTrue(astern.method_36454() < -95, "turned to " + astern.method_36454());
	}

	@Test
	void anchorStopsHerFasterThanCoastingAndHoldsAgainstTheSail() {
		ShipEntity coasting = ship(-400, 0);
		host.run("/ship sail full");
		host.run("tick 200");
		order(coasting, "/ship sail furled");
		host.run("tick 30");
		double coasted = speed(coasting);
		ShipEntity anchored = ship(-400, 100);
		host.run("/ship sail full");
		host.run("tick 200");
		order(anchored, "/ship anchor true");
		host.run("tick 30");
		// After 200 ticks at full sail, 30 ticks at anchor must leave her below three quarters of
		// the speed that 30 ticks of coasting under a furled sail leaves.
		assertTrue(speed(anchored) < coasted * 0.75, speed(anchored) + " vs " + coasted);
		order(anchored, "/ship sail full");
		host.run("tick 300");
		// At anchor, 300 ticks of full sail leave her still.
		assertEquals(0, speed(anchored), 1e-3);
	}

	@Test
	void crashingIntoTheShoreCostsHealth() {
		ShipEntity ship = ship(-60, 0);
		host.run("/ship sail full");
		double closing = 0;
		// Records each tick's speed until field_5976 turns true, so closing holds the speed she
		// had just before she struck.
		while (!ship.field_5976) {
			closing = speed(ship);
			host.run("tick");
		}
		// Damage is the closing speed above crashThreshold, times crashDamage, taken off
		// maxHealth.
		assertEquals(ShipTuning.maxHealth - (closing - ShipTuning.crashThreshold) * ShipTuning.crashDamage, ship.getHealth(), 0.05);
	}

	@Test
	void riggingWearsEveryFortyTicksUnderWayAndParts() {
		ShipEntity ship = ship(-400, 0);
		class_1799 rigging = new class_1799(ShipUpgrades.RIGGING[0]);
		ship.getUpgrades().method_5447(ShipEntity.RIGGING_SLOT, rigging);
		host.run("tick 400");
		// At rest for 400 ticks, the rigging takes no wear.
		assertEquals(0, rigging.method_7919());
		host.run("/ship sail full");
		host.run("tick 420");
		// Under way for 420 ticks, the rigging wears about once every 40 ticks. The check allows 8
		// to 10.
		assertEquals(9, rigging.method_7919(), 1);
		// One short of its maximum damage, the next wear breaks the rigging and empties the slot.
		rigging.method_7974(rigging.method_7936() - 1);
		host.run("tick 40");
		assertTrue(ship.getUpgrades().method_5438(ShipEntity.RIGGING_SLOT).method_7960());
	}
}
