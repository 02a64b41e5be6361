package mc.mental.client.input;

import mc.mental.client.compat.KeyBindCompat;
import mc.mental.entity.ShipEntity;
import mc.mental.net.ShipInputPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

/**
 * Gathers helm input each client tick and sends it to the server when it
 * changes. Input rides on Minecraft's movement keys: a fresh press of
 * forward sets sail, a fresh press of back takes in sail, and left/right turn.
 * The anchor and hold-helm keys add their own bits.
 *
 * <p>Bits are re-sent only when they change, except that one-shot commands
 * (sail and anchor) are always sent.
 */
@Environment(EnvType.CLIENT)
public final class ShipHelm {
	/** Bit 5: the hold-helm key is down. */
	private static final int BIT_HOLD = 0x20;

	/**
	 * Assigned in register() before the tick callback is hooked, so tick never sees them null.
	 */
	private static class_304 anchorKey;
	private static class_304 holdHelmKey;

	/** Last bits actually sent; a change of any bit (or a fresh mount) sends. */
	private static int lastSent = -1;
	/** Previous key states, used to edge-trigger the sail bits. */
	private static boolean forwardWasDown;
	private static boolean backWasDown;

	private ShipHelm() {
	}

	/** Wires the key bindings and per-tick sender; called once from the client. */
	public static void register() {
		anchorKey = KeyBindingHelper.registerKeyBinding(KeyBindCompat.create("key.ships.anchor", GLFW.GLFW_KEY_V));
		holdHelmKey = KeyBindingHelper.registerKeyBinding(KeyBindCompat.create("key.ships.hold_helm", GLFW.GLFW_KEY_R));

		ClientTickEvents.END_CLIENT_TICK.register(ShipHelm::tick);
	}

	/**
	 * The sail edge states update every tick, mounted or not. A forward key already held when
	 * mounting therefore does not count as a fresh press.
	 */
	private static void tick(class_310 client) {
		boolean forwardDown = client.field_1690.field_1894.method_1434();
		boolean backDown = client.field_1690.field_1881.method_1434();
		// Holding forward sets sail only on the first tick it is down; releasing it and pressing
		// again is needed to send another.
		boolean setSail = forwardDown && !forwardWasDown;
		boolean takeInSail = backDown && !backWasDown;
		forwardWasDown = forwardDown;
		backWasDown = backDown;

		// Drain queued anchor presses every tick, even when nothing is sent,
		// so they don't pile up.
		boolean anchor = false;
		while (anchorKey.method_1436()) {
			anchor = true;
		}

		if (pilotedShip(client) == null) {
			lastSent = -1; // next mount starts from a clean slate
			return;
		}

		// No input is taken while a screen is open.
		int bits = 0;
		// Opening a screen clears every bit. That change is sent once, so held turns stop on the
		// server.
		if (client.field_1755 == null) {
			if (holdHelmKey.method_1434()) bits |= BIT_HOLD;
			if (client.field_1690.field_1913.method_1434()) bits |= 1;
			if (client.field_1690.field_1849.method_1434()) bits |= 2;
			if (setSail) bits |= 4;
			if (takeInSail) bits |= 8;
			if (anchor) bits |= 16;
		}
		// Unchanged bits are skipped unless they carry a sail or anchor command.
		if (bits == lastSent && (bits & 0x1c) == 0) return;
		// Updated even when the channel can't send, so the unsent bits are not retried until they
		// change.
		lastSent = bits;
		if (ClientPlayNetworking.canSend(ShipInputPayload.ID)) {
			ClientPlayNetworking.send(new ShipInputPayload(bits));
		}
	}

	/**
	 * Returns the ship the local player is piloting: riding it as its
	 * controlling passenger. Steering packets are only sent in this case.
	 */
	private static @Nullable ShipEntity pilotedShip(class_310 client) {
		// The player is null while no world is joined.
		if (client.field_1724 == null) return null;
		// Riding is not enough: a passenger who isn't the controlling one sends nothing.
		return client.field_1724.method_5854() instanceof ShipEntity ship
				&& ship.method_5642() == client.field_1724 ? ship : null;
	}
}
