// Stand-in for Minecraft's net.minecraft.entity.decoration.LeashKnotEntity (class_1532): the knot on a fence post.
package net.minecraft;

public class class_1532 extends class_1297 {
	public static final class_1299<class_1532> TYPE = class_2378.method_39197(class_7923.field_41177,
			class_5321.method_29179(class_7924.field_41266, class_2960.method_60656("leash_knot")),
			class_1299.class_1300.method_5903(class_1532::new, class_1311.field_17715).method_17687(0.375f, 0.5f).method_5905(null));

	public class_1532(class_1299<? extends class_1532> type, class_1937 world) {
		super(type, world);
	}

	public static class_1532 method_6932(class_1937 world, class_2338 pos) {
		class_238 post = new class_238(pos.method_10263(), pos.method_10264(), pos.method_10260(),
				pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
		for (class_1532 knot : world.method_8390(class_1532.class, post, knot -> true)) {
			return knot;
		}
		class_1532 knot = new class_1532(TYPE, world);
		knot.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.375, pos.method_10260() + 0.5);
		world.method_8649(knot);
		return knot;
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
	}

	@Override
	protected void method_5749(class_11368 view) {
	}

	@Override
	protected void method_5652(class_11372 view) {
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		return false;
	}
}
