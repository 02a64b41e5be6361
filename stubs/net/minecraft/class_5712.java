// Stand-in for Minecraft's net.minecraft.world.event.GameEvent (class_5712).
package net.minecraft;

public class class_5712 {
	public static final class_6880<class_5712> field_28738 = new class_6880<>() {
	};
}
