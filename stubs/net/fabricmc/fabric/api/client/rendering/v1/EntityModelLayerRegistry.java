// Stand-in for Fabric API's EntityModelLayerRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
	private static final Map<class_5601, TexturedModelDataProvider> LAYERS = new LinkedHashMap<>();

	private EntityModelLayerRegistry() {
	}

	public static void registerModelLayer(class_5601 layer, TexturedModelDataProvider provider) {
		LAYERS.put(layer, provider);
	}

	/**
	 * Fabric API has no such accessor; this read-only view belongs to the stub.
	 */
	public static Map<class_5601, TexturedModelDataProvider> registered() {
		return Collections.unmodifiableMap(LAYERS);
	}

	@FunctionalInterface
	public interface TexturedModelDataProvider {
		class_5607 createModelData();
	}
}
