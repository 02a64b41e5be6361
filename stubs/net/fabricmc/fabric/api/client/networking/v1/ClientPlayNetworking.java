// Stand-in for Fabric API's net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking: sends through the connection the host sets.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	public static Consumer<class_8710> connection;

	private ClientPlayNetworking() {
	}

	public static boolean canSend(class_8710.class_9154<?> type) {
		// Fabric asks which channels the server announced; this checks only local registries.
		return connection != null && PayloadTypeRegistry.playC2S().codec(type) != null && ServerPlayNetworking.receiver(type) != null;
	}

	public static void send(class_8710 payload) {
		if (connection == null) {
			throw new IllegalStateException("Cannot send packets when not in game!");
		}
		connection.accept(payload);
	}
}
