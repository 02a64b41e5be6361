// Stand-in for Minecraft's net.minecraft.storage.WriteView (class_11372): keyed write of saved data, into a map.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_11372 {
	final Map<String, Object> data;

	public class_11372() {
		this(new LinkedHashMap<>());
	}

	private class_11372(Map<String, Object> data) {
		this.data = data;
	}

	public class_11372 method_71461(String key) {
		Map<String, Object> child = new LinkedHashMap<>();
		data.put(key, child);
		return new class_11372(child);
	}

	public void method_71464(String key, float value) {
		data.put(key, value);
	}

	public void method_71465(String key, int value) {
		data.put(key, value);
	}

	public void method_71469(String key, String value) {
		data.put(key, value);
	}

	public void method_71472(String key, boolean value) {
		data.put(key, value);
	}

	public void putDouble(String key, double value) {
		data.put(key, value);
	}

	public void put(String key, Object value) {
		data.put(key, value);
	}

	public class_11368 toReadView() {
		return new class_11368(data);
	}

	@Override
	public String toString() {
		return data.toString();
	}
}
