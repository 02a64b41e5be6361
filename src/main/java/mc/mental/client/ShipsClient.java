/*
 * Connects client-only pieces to types the common side declares: the hold screen is bound to the
 * SHIP_HOLD handler type and the renderer to the SHIP entity type.
 */
package mc.mental.client;

import mc.mental.Ships;
import mc.mental.client.input.ShipHelm;
import mc.mental.client.render.ShipEntityModel;
import mc.mental.client.render.ShipEntityRenderer;
import mc.mental.client.render.ShipMeshes;
import mc.mental.client.render.ShipModelLayers;
import mc.mental.client.screen.ShipHoldScreen;
import mc.mental.entity.ShipEntities;
import mc.mental.screen.ShipScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_3929;

/**
 * Client entrypoint: registers mesh reloading, helm input, the hold screen,
 * and the ship's model layer and entity renderer.
 */
@Environment(EnvType.CLIENT)
public class ShipsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This only installs a reload listener; the mesh is parsed when client resources load, and
		// until then the renderer draws the placeholder box.
		ShipMeshes.register();
		ShipHelm.register();
		class_3929.method_17542(ShipScreenHandlers.SHIP_HOLD, ShipHoldScreen::new);

		// Must be registered because the ship renderer's constructor bakes ShipModelLayers.SHIP
		// for its placeholder.
		EntityModelLayerRegistry.registerModelLayer(ShipModelLayers.SHIP, ShipEntityModel::getTexturedModelData);
		EntityRendererRegistry.register(ShipEntities.SHIP, ShipEntityRenderer::new);
		Ships.LOGGER.info("Ships: client init complete");
	}
}
