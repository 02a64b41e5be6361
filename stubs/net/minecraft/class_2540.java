// Stand-in for Minecraft's net.minecraft.network.PacketByteBuf (class_2540).
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

public class class_2540 extends WrappedByteBuf {
	public class_2540(ByteBuf buf) {
		super(buf);
	}
}
