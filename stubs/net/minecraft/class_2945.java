// Stand-in for Minecraft's net.minecraft.entity.data.DataTracker (class_2945), with its Builder (class_9222) and SerializedEntry (class_7834).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2945 {
	private static int nextId;
	private final Map<Integer, Object> values;
	private final Map<Integer, Boolean> dirty = new LinkedHashMap<>();

	private class_2945(Map<Integer, Object> values) {
		this.values = values;
		values.keySet().forEach(id -> dirty.put(id, true));
	}

	public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
		// Ids come from one counter for all classes, unlike Minecraft, which numbers tracked data
		// per entity class and its superclasses.
		return new class_2940<>(nextId++, handler);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> data) {
		if (!values.containsKey(data.id())) {
			throw new IllegalArgumentException("Unknown tracked data " + data.id());
		}
		return (T) values.get(data.id());
	}

	public <T> void method_12778(class_2940<T> data, T value) {
		method_12789(data);
		if (!value.equals(values.put(data.id(), value))) {
			// Marks the entry dirty but tells no entity; Minecraft's tracker also notifies the
			// owning entity.
			dirty.put(data.id(), true);
		}
	}

	public List<class_7834<?>> method_46357() {
		List<class_7834<?>> changed = new ArrayList<>();
		for (Map.Entry<Integer, Boolean> e : dirty.entrySet()) {
			if (e.getValue()) {
				changed.add(new class_7834<>(e.getKey(), values.get(e.getKey())));
				e.setValue(false);
			}
		}
		return changed;
	}

	public void method_12779(List<class_7834<?>> entries) {
		for (class_7834<?> entry : entries) {
			values.put(entry.id(), entry.value());
		}
	}

	public record class_7834<T>(int id, T value) {
	}

	public static class class_9222 {
		private final Map<Integer, Object> values = new LinkedHashMap<>();

		public class_9222(class_1297 entity) {
		}

		public <T> class_9222 method_56912(class_2940<T> data, T value) {
			values.put(data.id(), value);
			return this;
		}

		public class_2945 method_56914() {
			return new class_2945(values);
		}
	}
}
