// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory (class_1661).
package net.minecraft;

public class class_1661 extends class_1277 {
	public class_1661(class_1657 player) {
		super(36);
	}

	public class_1799 method_7391() {
		return method_5438(0);
	}
}
