// Stand-in for Minecraft's net.minecraft.client.render.entity.EntityRenderer (class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
	protected float field_4673;

	protected class_897(class_5617.class_5618 ctx) {
	}

	public abstract S method_55269();

	public void method_62354(T entity, S state, float tickDelta) {
		// Copies the current position; Minecraft interpolates it by tickDelta.
		state.x = entity.method_23317();
		state.y = entity.method_23318();
		state.z = entity.method_23321();
	}

	protected class_238 method_62358(T entity) {
		return entity.method_5829();
	}

	public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
	}
}
