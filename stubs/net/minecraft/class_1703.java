// Stand-in for Minecraft's net.minecraft.screen.ScreenHandler (class_1703): slots, synced properties and a pickup/place click.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	private final class_3917<?> type;
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	private final List<class_3913> properties = new ArrayList<>();
	private class_1799 cursor = class_1799.field_8037;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
	}

	public class_3917<?> method_17358() {
		return type;
	}

	protected class_1735 method_7621(class_1735 slot) {
		field_7761.add(slot);
		return slot;
	}

	protected void method_17360(class_3913 delegate) {
		properties.add(delegate);
	}

	public int propertyCount() {
		return properties.stream().mapToInt(class_3913::method_17389).sum();
	}

	public int property(int id) {
		for (class_3913 delegate : properties) {
			if (id < delegate.method_17389()) {
				return delegate.method_17390(id);
			}
			id -= delegate.method_17389();
		}
		return 0;
	}

	public void method_7606(int id, int value) {
		for (class_3913 delegate : properties) {
			if (id < delegate.method_17389()) {
				delegate.method_17391(id, value);
				return;
			}
			id -= delegate.method_17389();
		}
	}

	public class_1799 method_34255() {
		return cursor;
	}

	/**
	 * Ignores the button, the action type and stack counts and only picks up or swaps whole
	 * stacks, where Minecraft splits and merges them.
	 */
	public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {
		class_1735 slot = field_7761.get(slotIndex);
		class_1799 held = slot.method_7677();
		if (cursor.method_7960()) {
			cursor = held;
			slot.method_48931(class_1799.field_8037);
		} else if (slot.method_7680(cursor)) {
			slot.method_48931(cursor);
			cursor = held;
		}
	}

	public abstract boolean method_7597(class_1657 player);

	public abstract class_1799 method_7601(class_1657 player, int slot);
}
