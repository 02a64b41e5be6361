/*
 * Checks the ship item through a test host: what a launch spawns, when a use is refused or
 * ignored, and where the item sits in the tools creative tab. Each test sends text commands to the
 * host, then reads the returned transcript, the spawned ship and the player's inventory slot 0.
 */
package mc.mental.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import java.util.List;
import mc.mental.entity.ShipEntity;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class ShipItemTest {
	/**
	 * JUnit 5 makes a new test instance for each test method by default, so every test starts with
	 * its own host.
	 */
	private final ExampleHost host = new ExampleHost();

	@Test
	void launchesAtDraftFacingThePlayerWithTheStoredCargo() {
		class_1799 stack = new class_1799(ShipItems.SHIP);
		// Puts five sticks into the ship item's stored contents; the launch must carry them into
		// the ship's cargo slot 0.
		stack.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(new class_1799(class_1802.field_8600, 5))));
		host.player.method_31548().method_5447(0, stack);
		host.run("look -1.5 62.9 2.6");
		assertTrue(host.run("use").contains("+ spawned ships:ship"));
		ShipEntity ship = host.first(ShipEntity.class);
		assertEquals(62 + 8 / 9.0 - 1.125 * 0.045 / 0.082, ship.method_23318(), 1e-3);
		assertEquals(30, ship.method_36454(), 0.5);
		assertEquals("5 minecraft:stick", ship.getCargo().method_5438(0).toString());
		// Slot 0 is empty afterwards, so a successful launch uses up the item.
		assertTrue(host.player.method_31548().method_5438(0).method_7960());
	}

	@Test
	void refusedOnLandOrWithoutRoomAndIgnoredWhenAimedAtNothing() {
		host.run("give ships:ship");
		host.run("tp 46 63 0");
		host.run("look 49 64.5 0");
		assertTrue(host.run("use").contains("[action bar] A ship can only be launched on water"));
		host.run("tp 41.5 63 0");
		host.run("look 45.2 62.9 0");
		assertTrue(host.run("use").contains("[action bar] There is no room for the hull here"));
		host.run("look 44 80 0");
		// Aiming at empty air gives a bare PASS with no message, and no ship is spawned.
		assertEquals("use ships:ship: PASS\n", host.run("use"));
		assertNull(host.first(ShipEntity.class));
		// The refusals and the pass all leave the single ship item in slot 0.
		assertEquals(1, host.player.method_31548().method_5438(0).method_7947());
	}

	@Test
	void theToolsTabListsTheShipsItemsInOrder() {
		// The tab must list these lines in exactly this order: ship, kit, then the upgrades
		// alternating by tier.
		assertEquals("""
				ships:ship (Ship)
				ships:shipwright_kit (Shipwright's Kit)
				ships:fine_rigging_i (Fine Rigging I)
				ships:hold_extension_i (Hold Extension I)
				ships:fine_rigging_ii (Fine Rigging II)
				ships:hold_extension_ii (Hold Extension II)
				ships:fine_rigging_iii (Fine Rigging III)
				ships:hold_extension_iii (Hold Extension III)
				""", host.run("tab tools"));
	}
}
