// Stand-in for Minecraft's net.minecraft.client.gui.screen.ingame.GenericContainerScreen (class_476).
package net.minecraft;

public class class_476 extends class_465<class_1707> {
	private final int rows;

	public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		rows = handler.method_17388();
		field_2779 = 114 + rows * 18;
	}

	/**
	 * Fills flat rectangles for the panel and slots, where Minecraft's screen draws its container
	 * texture.
	 */
	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		context.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFFC6C6C6);
		for (class_1735 slot : field_2797.field_7761) {
			int x = field_2776 + slot.field_7873;
			int y = field_2800 + slot.field_7872;
			if (slot.field_7873 >= 0) {
				context.method_25294(x - 1, y - 1, x + 17, y + 17, 0xFF8B8B8B);
			}
		}
	}
}
