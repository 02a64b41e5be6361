// Stand-in for Minecraft's net.minecraft.util.math.Direction (class_2350), with its Axis (class_2351).
package net.minecraft;

public enum class_2350 {
	field_11033, field_11036, field_11043, field_11035, field_11039, field_11034;

	public enum class_2351 {
		field_11048, field_11052, field_11051
	}
}
