package mc.mental.client.render;

import mc.mental.Ships;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5601;

/**
 * The model layer the placeholder hull is baked from. The real mesh loads
 * straight from an OBJ file, not through the layer pipeline.
 */
@Environment(EnvType.CLIENT)
public final class ShipModelLayers {
	/**
	 * Registered in ShipsClient and looked up by the renderer's constructor; both use this one
	 * constant.
	 */
	public static final class_5601 SHIP =
			new class_5601(Ships.id("ship"), "main");

	private ShipModelLayers() {
	}
}
