package mc.mental.client.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Creates the mod's key bindings: all use category
 * {@code "key.category.ships.helm"} and keyboard key codes, differing only in
 * translation key and key code. Routing the call sites through this file keeps
 * a constructor signature change to one spot.
 */
@Environment(EnvType.CLIENT)
public final class KeyBindCompat {
	private static final String CATEGORY = "key.category.ships.helm";

	private KeyBindCompat() {
	}

	/**
	 * keyCode is a GLFW keyboard code and becomes the default key. The binding comes back
	 * unregistered, so the caller must register it.
	 */
	public static class_304 create(String translationKey, int keyCode) {
		return new class_304(translationKey, class_3675.class_307.field_1668, keyCode, CATEGORY);
	}
}
