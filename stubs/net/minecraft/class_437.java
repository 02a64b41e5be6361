// Stand-in for Minecraft's net.minecraft.client.gui.screen.Screen (class_437).
package net.minecraft;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_327 field_22793 = new class_327();
	/**
	 * Fixed at 320 by 240 here; Minecraft's Screen gets its size when initialised.
	 */
	public int field_22789 = 320;
	public int field_22790 = 240;

	protected class_437(class_2561 title) {
		field_22785 = title;
	}
}
