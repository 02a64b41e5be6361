// Stand-in for Minecraft's net.minecraft.client.render.entity.model.EntityModel (class_583).
package net.minecraft;

public abstract class class_583<S extends class_10017> extends class_3879 {
	protected class_583(class_630 root) {
		super(root, class_1921::method_23578);
	}
}
