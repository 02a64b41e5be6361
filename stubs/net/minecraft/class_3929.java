// Stand-in for Minecraft's net.minecraft.client.gui.screen.ingame.HandledScreens (class_3929), with its Provider (class_3930).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	private class_3929() {
	}

	public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
		// A second registration replaces the first here; Minecraft throws on a duplicate.
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <T extends class_1703> class_465<T> create(T handler, class_1661 inventory, class_2561 title) {
		class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(handler.method_17358());
		return provider == null ? null : (class_465<T>) provider.create(handler, inventory, title);
	}

	@FunctionalInterface
	public interface class_3930<T extends class_1703, U extends class_465<T>> {
		U create(T handler, class_1661 inventory, class_2561 title);
	}
}
