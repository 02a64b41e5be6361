// Stand-in for Minecraft's net.minecraft.util.math.Direction (class_2350), with its Axis (class_2351).
package net.minecraft;

public enum class_2350 {
	;

	public enum class_2351 {
		field_11048, field_11052, field_11051
	}
}
