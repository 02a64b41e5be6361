// Stand-in for Minecraft's net.minecraft.client.model.ModelPartData (class_5610).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
	private final List<float[]> cuboids;
	private final Map<String, class_5610> children = new LinkedHashMap<>();

	class_5610(List<float[]> cuboids) {
		this.cuboids = List.copyOf(cuboids);
	}

	/**
	 * The transform is ignored here, so parts bake without offset or rotation, unlike Minecraft's
	 * ModelPartData.
	 */
	public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
		class_5610 child = new class_5610(builder.cuboids);
		children.put(name, child);
		return child;
	}

	class_630 bake(int texWidth, int texHeight) {
		Map<String, class_630> parts = new LinkedHashMap<>();
		children.forEach((name, child) -> parts.put(name, child.bake(texWidth, texHeight)));
		return new class_630(cuboids, parts, texWidth, texHeight);
	}
}
