// Stand-in for Minecraft's net.minecraft.client.MinecraftClient (class_310): the options, the local player and the open screen.
package net.minecraft;

public class class_310 {
	public final class_315 field_1690 = new class_315();
	public class_746 field_1724;
	public class_437 field_1755;
}
