// Stand-in for Minecraft's net.minecraft.entity.damage.DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
	public class_1282 method_48828() {
		return new class_1282("flyIntoWall", null);
	}

	public class_1282 method_48802(class_1657 player) {
		return new class_1282("player", player);
	}
}
