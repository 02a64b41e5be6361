// Stand-in for Minecraft's net.minecraft.client.network.ClientPlayerEntity (class_746).
package net.minecraft;

public abstract class class_746 extends class_1657 {
	protected class_746(class_638 world) {
		super(world);
	}
}
