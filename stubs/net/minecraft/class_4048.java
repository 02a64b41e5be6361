// Stand-in for Minecraft's net.minecraft.entity.EntityDimensions (class_4048).
package net.minecraft;

/**
 * Only width and height exist here; Minecraft's EntityDimensions also has eye height and a fixed
 * flag.
 */
public final class class_4048 {
	public final float field_18067;
	public final float field_18068;

	public class_4048(float width, float height) {
		field_18067 = width;
		field_18068 = height;
	}
}
