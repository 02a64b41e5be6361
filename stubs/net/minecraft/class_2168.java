// Stand-in for Minecraft's net.minecraft.server.command.ServerCommandSource (class_2168): a player running a command.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 implements class_2172 {
	private final class_3222 player;
	private final int level;

	public class_2168(class_3222 player, int level) {
		this.player = player;
		this.level = level;
	}

	@Override
	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public class_3218 method_9225() {
		return (class_3218) player.method_37908();
	}

	public class_243 method_9222() {
		return player.method_19538();
	}

	public class_241 method_9210() {
		return new class_241(player.method_36455(), player.method_36454());
	}

	public void method_9213(class_2561 message) {
		player.method_7353(message, false);
	}

	/**
	 * The broadcast flag is ignored; in Minecraft it also sends the message to other operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		player.method_7353(feedback.get(), false);
	}
}
