// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() {
	}

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	@SuppressWarnings("unchecked")
	public static <T extends class_8710> PlayPayloadHandler<T> receiver(class_8710.class_9154<T> type) {
		return (PlayPayloadHandler<T>) RECEIVERS.get(type);
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	/**
	 * Fabric API's Context also offers server() and responseSender(); only player() exists here.
	 */
	public interface Context {
		class_3222 player();
	}
}
