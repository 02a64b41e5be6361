package mc.mental.screen;

import mc.mental.Ships;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;

/** The hold's screen handler type; its opening data is the number of cargo rows. */
public final class ShipScreenHandlers {
	public static final ExtendedScreenHandlerType<ShipHoldScreenHandler, Integer> SHIP_HOLD = class_2378.method_10230(
			class_7923.field_41187,
			Ships.id("ship_hold"),
			new ExtendedScreenHandlerType<>(ShipHoldScreenHandler::new, class_9135.field_49675)
	);

	private ShipScreenHandlers() {
	}

	public static void register() {
	}
}
