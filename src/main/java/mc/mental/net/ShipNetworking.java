package mc.mental.net;

import mc.mental.entity.ShipEntity;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

/**
 * Registers the helm payload, client to server, and hands it to the ship the
 * sending player steers.
 */
public final class ShipNetworking {
	private ShipNetworking() {
	}

	public static void register() {
		PayloadTypeRegistry.playC2S().register(ShipInputPayload.ID, ShipInputPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ShipInputPayload.ID, (payload, context) -> {
			// only the ship whose helmsman sent it
			if (context.player().method_5854() instanceof ShipEntity ship && ship.method_5642() == context.player()) {
				ship.applyHelmInput(payload);
			}
		});
	}
}
