// Stand-in for Minecraft's net.minecraft.registry.Registry (class_2378).
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
	static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		((class_2370<V>) registry).add(key.method_29177(), entry);
		return entry;
	}

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		((class_2370<V>) registry).add(id, entry);
		return entry;
	}

	T method_10223(class_2960 id);

	class_2960 method_10221(T entry);
}
