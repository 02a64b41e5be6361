// Stand-in for Minecraft's net.minecraft.entity.ItemEntity (class_1542): a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
	public static final class_1299<class_1542> TYPE = class_2378.method_39197(class_7923.field_41177,
			class_5321.method_29179(class_7924.field_41266, class_2960.method_60656("item")),
			class_1299.class_1300.<class_1542>method_5903((type, world) -> new class_1542(world, 0, 0, 0, class_1799.field_8037), class_1311.field_17715)
					.method_17687(0.25f, 0.25f).method_5905(null));
	private class_1799 stack;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(TYPE, world);
		this.stack = stack;
		method_5814(x, y, z);
	}

	public class_1799 method_6983() {
		return stack;
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
	}

	@Override
	protected void method_5749(class_11368 view) {
		stack = view.get("Item") instanceof class_1799 s ? s : class_1799.field_8037;
	}

	@Override
	protected void method_5652(class_11372 view) {
		view.put("Item", stack.method_7972());
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		// Ignores all damage, whereas a Minecraft item entity loses health and is destroyed by it.
		return false;
	}
}
