// Stand-in for Minecraft's net.minecraft.util.ItemScatterer (class_1264).
package net.minecraft;

public final class class_1264 {
	private class_1264() {
	}

	public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
		if (!stack.method_7960()) {
			// One unscattered entity here; Minecraft splits the stack with random offsets.
			world.method_8649(new class_1542(world, x, y, z, stack.method_7972()));
		}
	}

	public static void method_5452(class_1937 world, class_1297 entity, class_1263 inventory) {
		for (int slot = 0; slot < inventory.method_5439(); slot++) {
			method_5449(world, entity.method_23317(), entity.method_23318(), entity.method_23321(), inventory.method_5438(slot));
		}
	}
}
