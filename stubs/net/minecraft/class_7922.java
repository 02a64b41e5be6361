// Stand-in for Minecraft's net.minecraft.registry.DefaultedRegistry (class_7922).
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
