// Stand-in for Minecraft's net.minecraft.client.gui.screen.ingame.HandledScreen (class_465).
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
	protected final T field_2797;
	protected int field_2792 = 176;
	protected int field_2779 = 166;
	protected int field_2776;
	protected int field_2800;
	protected final class_2561 field_29347;

	protected class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		field_2797 = handler;
		field_29347 = class_2561.method_43471("container.inventory");
	}

	public void method_25426() {
		field_2776 = (field_22789 - field_2792) / 2;
		field_2800 = (field_22790 - field_2779) / 2;
	}

	protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		context.method_51439(field_22793, field_22785, 8, 6, 0xFF404040, false);
		context.method_51439(field_22793, field_29347, 8, field_2779 - 94, 0xFF404040, false);
	}

	/**
	 * Not part of Minecraft's HandledScreen: draws only background and labels, with zero mouse and
	 * delta, and no slots, items or tooltips.
	 */
	public void drawAll(class_332 context) {
		method_2389(context, 0, 0, 0);
		context.translate(field_2776, field_2800);
		method_2388(context, 0, 0);
		context.translate(-field_2776, -field_2800);
	}
}
