// Stand-in for Minecraft's net.minecraft.resource.SynchronousResourceReloader (class_4013).
package net.minecraft;

public interface class_4013 {
	void method_14491(class_3300 manager);
}
