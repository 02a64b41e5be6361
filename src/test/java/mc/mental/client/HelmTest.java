/*
 * Drives the helm with key presses on the client and checks the ship's state on the server after
 * each tick. The constructor spawns a ship, lets her settle for 20 ticks and clicks her side at z
 * -1.2, which seats the player as the controlling passenger.
 */
package mc.mental.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import mc.mental.entity.SailSetting;
import mc.mental.client.screen.ShipHoldScreen;
import mc.mental.entity.ShipEntity;
import mc.mental.screen.ShipHoldScreenHandler;
import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;

class HelmTest {
	private final ExampleHost host = new ExampleHost();
	private final ShipEntity ship;

	HelmTest() {
		host.run("/ship spawn", "tick 20");
		ship = host.first(ShipEntity.class);
		host.run("tp 2.5 63 -1.2");
		host.run("look 0 63.5 -1.2");
		host.run("interact");
		host.run("tick");
	}

	@Test
	void keysFromTheHelmSeatSetSailAndSwingTheRudder() {
		assertEquals(host.player, ship.method_5642());
		// One press raises the sail one setting from furled, and the action bar names the new
		// setting.
		assertTrue(host.run("press forward", "tick 3").contains("[action bar] Sail: reefed"));
		assertEquals(SailSetting.REEFED, ship.sail());
		// These one-tick presses forward and back must leave the sail at REEFED.
		host.run("release forward", "tick", "press forward", "tick", "release forward", "tick", "press back", "tick", "release back");
		assertEquals(SailSetting.REEFED, ship.sail());
		host.run("press left", "tick 30");
		// Held for 30 ticks, left stops the rudder at -45 instead of letting it grow further.
		assertEquals(-45f, ship.getRudder());
		host.run("release left", "tick 10");
		// After release the rudder eases back by 1.4 degrees a tick. Over these 10 ticks it moves
		// 9 steps: -45 + 12.6 = -32.4.
		assertEquals(-45 + 9 * 1.4f, ship.getRudder(), 1e-3);
	}

	@Test
	void helmRules() {
		// Steering right for 10 ticks with hold_helm down, then letting hold_helm go, lashes the
		// helm at 20 degrees, so the rudder stays put.
		host.run("press hold_helm", "press right", "tick 10", "release right");
		assertTrue(host.run("release hold_helm", "tick 20").contains("[action bar] Helm lashed at 20°"));
		assertEquals(20f, ship.getRudder(), 1e-3);
		// A steering key unlashes the helm again.
		assertTrue(host.run("press left", "tick 2").contains("[action bar] Helm unlashed"));
		// Letting go the anchor also furls the sail.
		host.run("release left", "press forward", "tick", "release forward", "press anchor", "tick", "release anchor");
		assertTrue(ship.isAnchored());
		assertEquals(SailSetting.FURLED, ship.sail());
		// With the anchor down, a forward press is refused with a message.
		assertTrue(host.run("press forward", "tick").contains("weigh it before setting sail"));
		assertTrue(host.run("release forward", "tick", "press anchor", "tick").contains("Anchor weighed"));
		assertFalse(ship.isAnchored());
		// With a hold screen open on the client, the forward press below must not reach the ship.
		host.client.field_1755 = new ShipHoldScreen(new ShipHoldScreenHandler(1, host.clientPlayer.method_31548(), 3),
				host.clientPlayer.method_31548(), class_2561.method_43470("hold"));
		host.run("release anchor", "tick", "press forward", "tick 2", "release forward");
		assertEquals(SailSetting.FURLED, ship.sail());
	}

	@Test
	void nothingIsSentFromThePassengerSeat() {
		// From the passenger seat at z 1.2 the same press must leave the sail furled. The receiver
		// only applies input from the ship's controlling passenger.
		host.run("dismount", "tp 2.5 63 1.2", "look 0 63.5 1.2", "interact", "tick", "press forward", "tick");
		assertEquals(SailSetting.FURLED, ship.sail());
	}
}
