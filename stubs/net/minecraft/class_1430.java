// Stand-in for Minecraft's net.minecraft.entity.passive.CowEntity (class_1430).
package net.minecraft;

public class class_1430 extends class_1429 {
	public static final class_1299<class_1430> TYPE = class_2378.method_39197(class_7923.field_41177,
			class_5321.method_29179(class_7924.field_41266, class_2960.method_60656("cow")),
			class_1299.class_1300.method_5903(class_1430::new, class_1311.field_6294).method_17687(0.9f, 1.4f).method_5905(null));

	public class_1430(class_1299<? extends class_1430> type, class_1937 world) {
		super(type, world);
	}
}
