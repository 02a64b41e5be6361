// Stand-in for Minecraft's net.minecraft.screen.GenericContainerScreenHandler (class_1707).
package net.minecraft;

public class class_1707 extends class_1703 {
	private final int rows;

	public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
		super(type, syncId);
		if (inventory.method_5439() < rows * 9) {
			throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + rows * 9);
		}
		this.rows = rows;
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < 9; col++) {
				method_7621(new class_1735(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
			}
		}
		int top = 18 + rows * 18 + 13;
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, top + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			method_7621(new class_1735(playerInventory, col, 8 + col * 18, top + 58));
		}
	}

	public int method_17388() {
		return rows;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return true;
	}

	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		// Moves nothing; the game shifts the stack between container and inventory.
		return class_1799.field_8037;
	}
}
