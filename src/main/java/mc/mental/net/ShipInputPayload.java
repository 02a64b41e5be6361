package mc.mental.net;

import mc.mental.Ships;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The helm's input bits, sent from the helmsman's client to the server: port
 * 1, starboard 2, more sail 4, less sail 8, anchor 16, hold the helm 32.
 */
public record ShipInputPayload(int bits) implements class_8710 {
	public static final class_8710.class_9154<ShipInputPayload> ID = new class_8710.class_9154<>(Ships.id("helm"));
	public static final class_9139<class_9129, ShipInputPayload> CODEC =
			class_9139.method_56434(class_9135.field_49675, ShipInputPayload::bits, ShipInputPayload::new);

	/** Whether the given bit is set. */
	public boolean has(int bit) {
		return (bits & bit) != 0;
	}

	@Override
	public class_8710.class_9154<ShipInputPayload> method_56479() {
		return ID;
	}
}
