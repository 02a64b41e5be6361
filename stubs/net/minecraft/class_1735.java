// Stand-in for Minecraft's net.minecraft.screen.slot.Slot (class_1735).
package net.minecraft;

public class class_1735 {
	public final class_1263 field_7871;
	private final int index;
	public final int field_7873;
	public final int field_7872;

	public class_1735(class_1263 inventory, int index, int x, int y) {
		field_7871 = inventory;
		this.index = index;
		field_7873 = x;
		field_7872 = y;
	}

	public boolean method_7680(class_1799 stack) {
		return true;
	}

	public class_1799 method_7677() {
		return field_7871.method_5438(index);
	}

	public void method_48931(class_1799 stack) {
		field_7871.method_5447(index, stack);
	}
}
