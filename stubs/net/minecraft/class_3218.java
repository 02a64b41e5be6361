// Stand-in for Minecraft's net.minecraft.server.world.ServerWorld (class_3218).
package net.minecraft;

import java.util.function.Function;

public class class_3218 extends class_1937 {
	public class_3218(Function<class_2338, String> layout) {
		super(false, layout);
	}
}
