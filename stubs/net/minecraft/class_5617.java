// Stand-in for Minecraft's net.minecraft.client.render.entity.EntityRendererFactory (class_5617).
package net.minecraft;

import java.util.function.Function;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T, ?> method_32166(class_5618 ctx);

	class class_5618 {
		private final Function<class_5601, class_630> parts;

		public class_5618(Function<class_5601, class_630> parts) {
			this.parts = parts;
		}

		public class_630 method_32167(class_5601 layer) {
			return parts.apply(layer);
		}
	}
}
