// Stand-in for Minecraft's net.minecraft.item.ItemStack (class_1799).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private int damage;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	/**
	 * Returns the stored item even when the count is zero or below, and null for the empty stack,
	 * while Minecraft gives air for any empty stack.
	 */
	public class_1792 method_7909() {
		return item;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public boolean method_7963() {
		return !method_7960() && item.maxDamage > 0;
	}

	public int method_7919() {
		return damage;
	}

	public void method_7974(int damage) {
		this.damage = Math.max(0, Math.min(damage, method_7936()));
	}

	public int method_7936() {
		return item == null ? 0 : item.maxDamage;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public void method_57008(int amount, class_1309 entity) {
		if (!(entity instanceof class_1657 player && player.method_68878())) {
			method_7934(amount);
		}
	}

	public boolean method_31574(class_1792 item) {
		return !method_7960() && this.item == item;
	}

	public class_1799 method_7972() {
		if (method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(item, count);
		copy.damage = damage;
		copy.components.putAll(components);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		return (T) components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		Object value = components.get(type);
		return value == null ? fallback : (T) value;
	}

	@Override
	public String toString() {
		if (method_7960()) {
			return "empty";
		}
		return count + " " + item + (damage > 0 ? " (damage " + damage + "/" + item.maxDamage + ")" : "")
				+ (components.isEmpty() ? "" : " " + components.values());
	}
}
