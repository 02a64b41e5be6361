// Stand-in for Minecraft's net.minecraft.entity.EntityType (class_1299), with its Builder (class_1300) and EntityFactory (class_4049).
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
	private final class_4049<T> factory;
	final class_4048 dimensions;

	private class_1299(class_4049<T> factory, class_4048 dimensions) {
		this.factory = factory;
		this.dimensions = dimensions;
	}

	public T method_5883(class_1937 world) {
		return factory.create(this, world);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T method_31796(class_1297 entity) {
		return entity.method_5864() == this ? (T) entity : null;
	}

	@Override
	public Class<? extends class_1297> method_31794() {
		return class_1297.class;
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41177.method_10221(this));
	}

	public static class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private class_4048 dimensions = new class_4048(0.6f, 1.8f);

		private class_1300(class_4049<T> factory) {
			this.factory = factory;
		}

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
			// The spawn group is dropped, while Minecraft keeps it on the built type.
			return new class_1300<>(factory);
		}

		public class_1300<T> method_17687(float width, float height) {
			dimensions = new class_4048(width, height);
			return this;
		}

		/**
		 * This setting and the next are ignored, while Minecraft stores both on the built type.
		 */
		public class_1300<T> method_27299(int range) {
			return this;
		}

		public class_1300<T> method_27300(int interval) {
			return this;
		}

		public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
			return new class_1299<>(factory, dimensions);
		}
	}

	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}
}
