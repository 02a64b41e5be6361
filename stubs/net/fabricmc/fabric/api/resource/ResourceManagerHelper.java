// Stand-in for Fabric API's net.fabricmc.fabric.api.resource.ResourceManagerHelper.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3264;

public final class ResourceManagerHelper {
	private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
	private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

	private ResourceManagerHelper() {
	}

	public static ResourceManagerHelper get(class_3264 type) {
		return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
	}

	/**
	 * A repeated ID throws here, whereas Fabric API logs a warning and ignores the second
	 * listener.
	 */
	public void registerReloadListener(IdentifiableResourceReloadListener listener) {
		for (IdentifiableResourceReloadListener existing : listeners) {
			if (existing.getFabricId().equals(listener.getFabricId())) {
				throw new IllegalStateException("Tried to register resource reloader " + listener.getFabricId() + " twice!");
			}
		}
		listeners.add(listener);
	}

	public List<IdentifiableResourceReloadListener> listeners() {
		return List.copyOf(listeners);
	}
}
