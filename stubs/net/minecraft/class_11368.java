// Stand-in for Minecraft's net.minecraft.storage.ReadView (class_11368): keyed read of saved data, from a map.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public class class_11368 {
	final Map<String, Object> data;

	class_11368(Map<String, Object> data) {
		this.data = data;
	}

	@SuppressWarnings("unchecked")
	public Optional<class_11368> method_71420(String key) {
		return data.get(key) instanceof Map<?, ?> child ? Optional.of(new class_11368((Map<String, Object>) child)) : Optional.empty();
	}

	public float method_71423(String key, float fallback) {
		return data.get(key) instanceof Number n ? n.floatValue() : fallback;
	}

	public int method_71424(String key, int fallback) {
		return data.get(key) instanceof Number n ? n.intValue() : fallback;
	}

	public String method_71428(String key, String fallback) {
		return data.get(key) instanceof String s ? s : fallback;
	}

	public boolean method_71433(String key, boolean fallback) {
		return data.get(key) instanceof Boolean b ? b : fallback;
	}

	public double getDouble(String key, double fallback) {
		return data.get(key) instanceof Number n ? n.doubleValue() : fallback;
	}

	public Object get(String key) {
		return data.get(key);
	}
}
