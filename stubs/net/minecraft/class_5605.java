// Stand-in for Minecraft's net.minecraft.client.model.Dilation (class_5605).
package net.minecraft;

public class class_5605 {
	public static final class_5605 field_27715 = new class_5605(0, 0, 0);
	final float x;
	final float y;
	final float z;

	/**
	 * Private here, while Minecraft's Dilation has public constructors.
	 */
	private class_5605(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
