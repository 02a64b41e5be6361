// Stand-in for Minecraft's net.minecraft.inventory.Inventories (class_1262): saves and loads item lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_1262 {
	private class_1262() {
	}

	public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
		List<Map<String, Object>> items = new ArrayList<>();
		for (int slot = 0; slot < stacks.size(); slot++) {
			class_1799 stack = stacks.get(slot);
			if (!stack.method_7960()) {
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("Slot", slot);
				// Stores a stack copy where the game writes encoded stack data.
				item.put("stack", stack.method_7972());
				items.add(item);
			}
		}
		view.put("Items", items);
	}

	public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
		if (view.get("Items") instanceof List<?> items) {
			for (Object o : items) {
				Map<?, ?> item = (Map<?, ?>) o;
				int slot = (Integer) item.get("Slot");
				if (slot < stacks.size()) {
					stacks.set(slot, ((class_1799) item.get("stack")).method_7972());
				}
			}
		}
	}
}
