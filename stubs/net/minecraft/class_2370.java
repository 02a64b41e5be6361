// Stand-in for Minecraft's net.minecraft.registry.SimpleRegistry (class_2370): ids to entries, in order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();

	void add(class_2960 id, T entry) {
		if (entries.putIfAbsent(id, entry) != null) {
			throw new IllegalStateException("Duplicate registration " + id);
		}
	}

	@Override
	public T method_10223(class_2960 id) {
		return entries.get(id);
	}

	@Override
	public class_2960 method_10221(T entry) {
		for (Map.Entry<class_2960, T> e : entries.entrySet()) {
			if (e.getValue() == entry) {
				return e.getKey();
			}
		}
		return null;
	}

	@Override
	public Iterator<T> iterator() {
		return entries.values().iterator();
	}
}
