// Stand-in for Minecraft's net.minecraft.client.world.ClientWorld (class_638).
package net.minecraft;

import java.util.function.Function;

public class class_638 extends class_1937 {
	public class_638(Function<class_2338, String> layout) {
		super(true, layout);
	}
}
