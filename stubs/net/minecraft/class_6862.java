// Stand-in for Minecraft's net.minecraft.registry.tag.TagKey (class_6862).
package net.minecraft;

public final class class_6862<T> {
}
