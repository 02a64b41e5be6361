/*
 * Covers the hold screen with its upgrade wells and health gauge, repair with the shipwright kit,
 * the drops when the ship is destroyed by attacks, wrecked on the shore or hit in creative, and
 * what a save and load keeps. The constructor spawns a ship, lets her settle for 20 ticks and
 * stands the player beside her at z 0, looking at the keel, so interact and attack reach her.
 */
package mc.mental.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.class_1430;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;

/** The hold, repair, loss and saving. */
class ShipCareTest {
	private final ExampleHost host = new ExampleHost();
	private final ShipEntity ship;

	ShipCareTest() {
		host.run("/ship spawn", "tick 20");
		ship = host.first(ShipEntity.class);
		host.run("tp 2.5 63 0", "look 0 63.5 0");
	}

	/** Puts a stack from the hand into a slot of the hold. */
	private String stow(String item, int slot) {
		// Sneak-interacting opens the hold. The given stack lands in slot 54, the first hotbar
		// slot after 27 cargo and 27 inventory slots. It is picked up there, clicked into the
		// target slot, and the screen is closed.
		return host.run("interact sneak", "give " + item, "click 54", "click " + slot, "close");
	}

	private int gaugeColour() throws Exception {
		host.run("interact sneak", "screen", "close");
		// Reads one pixel of the screenshot that the screen command writes.
		return ImageIO.read(new File("screen.png")).getRGB(50, 180);
	}

	@Test
	void theHoldOpensWithItsUpgradesAndGauge() throws Exception {
		String screen = host.run("interact sneak", "screen", "close");
		// The 65 slots are 27 cargo slots (3 rows), 36 player slots and the two upgrade wells,
		// which come last at 63 and 64.
		assertTrue(screen.contains("Opened Ship's Hold (65 slots)"), screen);
		for (String text : new String[] {"\"Rigging\"", "\"Cargo\"", "\"Hull\"", "\"24/24\""}) {
			assertTrue(screen.contains(text), text);
		}
		// Each of full health (24), health 14 after 10 damage, and health 5 after 9 more draws
		// this pixel in a different colour.
		assertEquals(0xFF56A93C, gaugeColour());
		host.run("attack 10");
		assertEquals(0xFFD9A521, gaugeColour());
		host.run("attack 9");
		assertEquals(0xFFB53A2E, gaugeColour());
		stow("minecraft:stick 5", 3);
		assertEquals("5 minecraft:stick", ship.getCargo().method_5438(3).toString());
		// A plain stick is refused by the rigging well at 63 and stays on the cursor.
		assertTrue(stow("minecraft:stick", 63).contains("slot 63: empty, cursor: 1 minecraft:stick"));
		stow("ships:fine_rigging_i", 63);
		stow("ships:hold_extension_ii", 64);
		// Hold extension II brings the hold to 83 slots, which is 45 cargo slots or five rows.
		assertTrue(host.run("interact sneak").contains("(83 slots)"));
		host.run("close", "/ship sail full");
		assertTrue(host.run("/ship debug").contains("rated 0.426 b/t"));
	}

	@Test
	void theKitRestoresAFifthForATenthOfItsDurability() {
		host.run("attack 10", "give ships:shipwright_kit");
		class_1799 kit = host.player.method_31548().method_5438(0);
		String repaired = host.run("interact");
		// At 14 of 24 health the kit restores a fifth of full health, 4.8. That gives 18.8, or 78%
		// of 24.
		assertTrue(repaired.contains("[action bar] Hull repaired to 78%"), repaired);
		assertEquals(18.8f, ship.getHealth(), 1e-4);
		// Each repair costs the kit 10 durability.
		assertEquals(10, kit.method_7919());
		// In creative, the repair takes health to 23.6 and costs the kit nothing.
		host.run("creative on", "interact", "creative off");
		assertEquals(10, kit.method_7919());
		host.run("interact");
		// The next repair caps health at 24 and costs another 10. After that, a further click only
		// reports the hull sound and leaves the kit at 20.
		assertTrue(host.run("interact").contains("[action bar] The hull is sound"));
		assertEquals(20, kit.method_7919());
	}

	@Test
	void lossByAttackWreckOrCreativeHand() {
		stow("minecraft:stick 5", 0);
		stow("ships:fine_rigging_i", 63);
		// 30 damage is more than her 24 health. She drops as a ship item holding her cargo, and
		// the rigging drops as its own item, with no planks.
		String salvage = host.run("attack 30");
		assertTrue(salvage.contains("+ spawned item 1 ships:ship [container[5 minecraft:stick]]"), salvage);
		assertTrue(salvage.contains("+ spawned item 1 ships:fine_rigging_i"), salvage);
		assertFalse(salvage.contains("oak_planks"));

		// A second ship at -60 facing +x is brought down to 4 health and sailed into the shore.
		// Her wreck spawns planks, wool and a stick.
		host.run("tp -60 63 0 -90", "/ship spawn", "tick 20", "look -60 63.5 -2", "attack 20", "/ship sail full");
		String wreck = host.run("tick 400");
		for (String drop : new String[] {"5 minecraft:oak_planks", "3 minecraft:white_wool", "1 minecraft:stick"}) {
			assertTrue(wreck.contains("+ spawned item " + drop), wreck);
		}

		host.run("tp 0 63 40", "/ship spawn", "tick 20", "tp 2.5 63 40", "look 0 63.5 40", "creative on");
		String vanish = host.run("attack 1");
		// A hit in creative removes the ship and spawns nothing.
		assertTrue(vanish.contains("- removed ships:ship") && !vanish.contains("+ spawned"), vanish);
	}

	@Test
	void savingKeepsTheShipsState() {
		host.run("spawn cow 0 63.4 2.5", "tick 10", "/ship sail reefed", "/ship anchor true", "/ship rudder 20", "attack 5");
		stow("minecraft:stick 5", 3);
		stow("ships:fine_rigging_i", 63);
		// The two entities saved are the ship and the cow seated in her.
		assertTrue(host.run("save").contains("Saved and loaded 2 entities"));
		ShipEntity loaded = host.first(ShipEntity.class);
		host.run("tick 20");
		// The loaded ship is a new object, so each check below reads restored state.
		assertFalse(loaded == ship);
		assertEquals(SailSetting.REEFED, loaded.sail());
		assertTrue(loaded.isAnchored());
		assertEquals(19f, loaded.getHealth());
		assertEquals(20f, loaded.getRudder());
		// The cow is back aboard the loaded ship.
		assertEquals(loaded, host.first(class_1430.class).method_5854());
		assertEquals("5 minecraft:stick", loaded.getCargo().method_5438(3).toString());
		assertEquals(1, loaded.getRiggingLevel());
	}
}
