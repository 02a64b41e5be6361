// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity (class_1657).
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
	public static final class_1299<class_1657> TYPE = class_2378.method_39197(class_7923.field_41177,
			class_5321.method_29179(class_7924.field_41266, class_2960.method_60656("player")),
			class_1299.class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715).method_17687(0.6f, 1.8f).method_5905(null));
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();
	private boolean sneaking;
	public class_1703 field_7512;

	protected class_1657(class_1937 world) {
		super(TYPE, world);
	}

	public abstract void method_7353(class_2561 message, boolean overlay);

	public OptionalInt method_17355(class_3908 factory) {
		// Never opens a screen, whereas Minecraft's server player opens one and returns its sync
		// id.
		return OptionalInt.empty();
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public boolean method_68878() {
		return abilities.field_7477;
	}

	public void method_5660(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean method_21823() {
		return sneaking;
	}

	public double method_55754() {
		return 4.5;
	}

	@Override
	public float method_5751() {
		return 1.62f;
	}

	@Override
	public class_1799 method_5998(class_1268 hand) {
		// Main hand is always slot 0, not Minecraft's selected hotbar slot.
		return hand == class_1268.field_5808 ? inventory.method_7391() : class_1799.field_8037;
	}
}
