// Stand-in for Minecraft's net.minecraft.network.codec.PacketCodecs (class_9135).
package net.minecraft;

import io.netty.buffer.ByteBuf;

public final class class_9135 {
	public static final class_9139<ByteBuf, Integer> field_49675 = new class_9139<>() {
		@Override
		public Integer decode(ByteBuf buf) {
			int value = 0;
			// No five-byte limit; Minecraft rejects a longer VarInt.
			for (int shift = 0; ; shift += 7) {
				byte b = buf.readByte();
				value |= (b & 0x7F) << shift;
				if ((b & 0x80) == 0) {
					return value;
				}
			}
		}

		@Override
		public void encode(ByteBuf buf, Integer value) {
			int v = value;
			while ((v & ~0x7F) != 0) {
				buf.writeByte((v & 0x7F) | 0x80);
				v >>>= 7;
			}
			buf.writeByte(v);
		}
	};

	private class_9135() {
	}
}
