package mc.mental.client.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3879;

/**
 * The render layer the ship renderer uses, taken from the model's own layer
 * factory.
 */
@Environment(EnvType.CLIENT)
public final class RenderCompat {
	private RenderCompat() {
	}

	/**
	 * @param model   the model whose layer factory supplies the render layer
	 * @param texture the texture to bind
	 */
	public static class_1921 entityCutoutNoCull(class_3879 model, class_2960 texture) {
		// Every mesh part and the placeholder share this layer, so a change to the model's layer
		// factory changes both.
		return model.method_23500(texture);
	}
}
