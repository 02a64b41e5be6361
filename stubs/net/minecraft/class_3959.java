// Stand-in for Minecraft's net.minecraft.world.RaycastContext (class_3959), with its FluidHandling (class_242).
package net.minecraft;

public class class_3959 {
	final class_243 start;
	final class_243 end;
	final class_242 fluids;

	public class_3959(class_243 start, class_243 end, class_242 fluids, class_1297 entity) {
		this.start = start;
		this.end = end;
		this.fluids = fluids;
	}

	public enum class_242 {
		field_1347
	}
}
