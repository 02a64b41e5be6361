// Stand-in for Minecraft's net.minecraft.client.render.entity.state.EntityRenderState (class_10017).
package net.minecraft;

public class class_10017 {
	public double x;
	public double y;
	public double z;
}
