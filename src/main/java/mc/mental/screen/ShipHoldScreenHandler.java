package mc.mental.screen;

import mc.mental.entity.ShipEntity;
import mc.mental.item.ShipUpgrades;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * The hold: the first {@code rows} x 9 cargo slots and the player's inventory,
 * with the rigging and hold upgrade slots in the wells left of the container,
 * and the hull's health and full health, times ten, as properties.
 */
public class ShipHoldScreenHandler extends class_1707 {
	// the wells ShipHoldScreen draws, one pixel in
	private static final int UPGRADE_X = -25;
	private static final int RIGGING_Y = 17;
	private static final int HOLD_Y = 48;

	private final class_3913 condition;

	/** The client's side, built from the row count alone. */
	public ShipHoldScreenHandler(int syncId, class_1661 inventory, Integer rows) {
		this(syncId, inventory, rows, new class_1277(rows * 9), new class_1277(2), new class_3919(2));
	}

	public ShipHoldScreenHandler(int syncId, class_1661 inventory, int rows, class_1263 cargo, class_1263 upgrades, class_3913 condition) {
		super(ShipScreenHandlers.SHIP_HOLD, syncId, inventory, cargo, rows);
		this.condition = condition;
		method_7621(new class_1735(upgrades, ShipEntity.RIGGING_SLOT, UPGRADE_X, RIGGING_Y) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return ShipUpgrades.riggingLevel(stack) > 0;
			}
		});
		method_7621(new class_1735(upgrades, ShipEntity.HOLD_SLOT, UPGRADE_X, HOLD_Y) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return ShipUpgrades.holdLevel(stack) > 0;
			}
		});
		method_17360(condition);
	}

	public float health() {
		return condition.method_17390(0) / 10.0f;
	}

	public float maxHealth() {
		return condition.method_17390(1) / 10.0f;
	}

	/** Health as a fraction of full health. */
	public float condition() {
		float max = maxHealth();
		return max <= 0 ? 0 : health() / max;
	}
}
