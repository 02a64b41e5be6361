package mc.mental;

import mc.mental.command.ShipCommands;
import mc.mental.entity.ShipBoarding;
import mc.mental.entity.ShipEntities;
import mc.mental.item.ShipItems;
import mc.mental.net.ShipNetworking;
import mc.mental.screen.ShipScreenHandlers;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint. Holds the mod id and logger, and registers the pieces
 * both sides need (entities, boarding, items, screen handlers, networking,
 * commands). Client-only setup belongs in
 * {@link mc.mental.client.ShipsClient}.
 */
public class Ships implements ModInitializer {
	/**
	 * Also the namespace of every id built by id(), so changing it moves every resource and
	 * registry name.
	 */
	public static final String MOD_ID = "ships";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ShipEntities.register();
		ShipBoarding.register();
		ShipItems.register();
		ShipScreenHandlers.register();
		ShipNetworking.register();
		ShipCommands.register();
		LOGGER.info("Ships: common init complete");
	}

	/**
	 * Builds an identifier in this mod's namespace; for example, id("ship") names ships:ship.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
