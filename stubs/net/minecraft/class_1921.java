// Stand-in for Minecraft's net.minecraft.client.render.RenderLayer (class_1921).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1921 {
	private static final Map<class_2960, class_1921> CUTOUT_NO_CULL = new HashMap<>();
	private final String name;

	private class_1921(String name) {
		this.name = name;
	}

	public static class_1921 method_23578(class_2960 texture) {
		return CUTOUT_NO_CULL.computeIfAbsent(texture, t -> new class_1921("entity_cutout_no_cull[" + t + "]"));
	}

	@Override
	public String toString() {
		return name;
	}
}
