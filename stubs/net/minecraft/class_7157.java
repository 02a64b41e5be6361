// Stand-in for Minecraft's net.minecraft.command.CommandRegistryAccess (class_7157).
package net.minecraft;

public interface class_7157 {
}
