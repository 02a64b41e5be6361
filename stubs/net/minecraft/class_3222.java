// Stand-in for Minecraft's net.minecraft.server.network.ServerPlayerEntity (class_3222).
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_3222 extends class_1657 {
	private int syncId;

	protected class_3222(class_3218 world) {
		super(world);
	}

	@Override
	public OptionalInt method_17355(class_3908 factory) {
		syncId = syncId % 100 + 1;
		class_1703 handler = factory.createMenu(syncId, method_31548(), this);
		if (handler == null) {
			return OptionalInt.empty();
		}
		// Replaces the handler without closing the old one, unlike the game.
		field_7512 = handler;
		return OptionalInt.of(syncId);
	}
}
