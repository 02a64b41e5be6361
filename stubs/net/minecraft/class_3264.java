// Stand-in for Minecraft's net.minecraft.resource.ResourceType (class_3264).
package net.minecraft;

public enum class_3264 {
	field_14188
}
