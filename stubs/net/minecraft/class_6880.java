// Stand-in for Minecraft's net.minecraft.registry.entry.RegistryEntry (class_6880).
package net.minecraft;

public interface class_6880<T> {
}
