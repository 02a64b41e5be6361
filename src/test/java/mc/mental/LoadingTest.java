/*
 * Checks in one test that starting the host calls both the main and the client entrypoints, and
 * that everything the mod adds can then be found where the game looks for it: the ship entity
 * type, eight items, the hold screen handler type, the helm payload codec and its server receiver,
 * the /ship command, two key bindings, the model layer, the entity renderer and the screen for the
 * hold.
 */
package mc.mental;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import java.util.List;
import mc.mental.client.render.ShipModelLayers;
import mc.mental.client.screen.ShipHoldScreen;
import mc.mental.entity.ShipEntities;
import mc.mental.net.ShipInputPayload;
import mc.mental.screen.ShipHoldScreenHandler;
import mc.mental.screen.ShipScreenHandlers;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3929;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadingTest {
	@Test
	void bothEntrypointsRegisterEverything() {
		ExampleHost host = new ExampleHost();
		// The host's start-up log is searched for one line per entrypoint.
		String loading = host.take();
		assertTrue(loading.contains("Calling main entrypoint mc.mental.Ships"), loading);
		assertTrue(loading.contains("Calling client entrypoint mc.mental.client.ShipsClient"), loading);

		assertEquals(ShipEntities.SHIP, class_7923.field_41177.method_10223(Ships.id("ship")));
		for (String item : List.of("ship", "shipwright_kit", "fine_rigging_i", "fine_rigging_ii", "fine_rigging_iii",
				"hold_extension_i", "hold_extension_ii", "hold_extension_iii")) {
			assertNotNull(class_7923.field_41178.method_10223(Ships.id(item)), item);
		}
		assertEquals(ShipScreenHandlers.SHIP_HOLD, class_7923.field_41187.method_10223(Ships.id("ship_hold")));
		assertNotNull(PayloadTypeRegistry.playC2S().codec(ShipInputPayload.ID));
		assertNotNull(ServerPlayNetworking.receiver(ShipInputPayload.ID));
		// Completing "/sh" suggests exactly "ship", so the command exists and this player may use
		// it.
		assertEquals("ship\n", host.run("complete /sh"));
		// The list must match in full and in order, so an extra or missing key binding fails here.
		assertEquals(List.of("key.ships.anchor", "key.ships.hold_helm"),
				KeyBindingHelper.registered().stream().map(class_304::method_1431).toList());
		assertNotNull(EntityModelLayerRegistry.registered().get(ShipModelLayers.SHIP));
		assertNotNull(EntityRendererRegistry.registered().get(ShipEntities.SHIP));
		class_1661 inventory = host.clientPlayer.method_31548();
		// The 3-row handler built here takes the client constructor, which creates empty cargo,
		// upgrade and property stores. The screen factory must turn it into a ShipHoldScreen.
		assertInstanceOf(ShipHoldScreen.class,
				class_3929.create(new ShipHoldScreenHandler(1, inventory, 3), inventory, class_2561.method_43470("hold")));
	}
}
