// Stand-in for Minecraft's net.minecraft.entity.data.TrackedDataHandler (class_2941).
package net.minecraft;

public interface class_2941<T> {
}
