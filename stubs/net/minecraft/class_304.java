// Stand-in for Minecraft's net.minecraft.client.option.KeyBinding (class_304).
package net.minecraft;

public class class_304 {
	private final String translationKey;
	private boolean pressed;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
	}

	public boolean method_1434() {
		return pressed;
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	public void method_23481(boolean pressed) {
		// Counts presses here; the game's setter only stores the flag.
		if (pressed && !this.pressed) {
			timesPressed++;
		}
		this.pressed = pressed;
	}

	public String method_1431() {
		return translationKey;
	}
}
