package mc.mental.client.screen;

import mc.mental.screen.ShipHoldScreenHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_476;

/**
 * Container screen for a ship's hold.
 *
 * <p>Draws a column left of the container with the rigging and cargo slot
 * wells, a hull condition gauge and their labels.
 */
@Environment(EnvType.CLIENT)
public class ShipHoldScreen extends class_476 {

	// Layout of the column left of the container, relative to the screen origin.
	private static final int COLUMN_LEFT = -26;
	private static final int SLOT = 18;
	private static final int RIGGING_SLOT_Y = 16;
	private static final int HOLD_SLOT_Y = 47;

	private static final int GAUGE_TOP = 88;
	private static final int GAUGE_BOTTOM = 146;

	private static final int BORDER = 0xFF373737;
	private static final int WELL = 0xFF8B8B8B;
	private static final int LABEL = 0xFF404040;
	private static final int SOUND = 0xFF56A93C;
	private static final int WORN = 0xFFD9A521;
	private static final int FAILING = 0xFFB53A2E;

	public ShipHoldScreen(class_1707 handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
	}

	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		super.method_2389(context, delta, mouseX, mouseY);
		// Without a ShipHoldScreenHandler the column is skipped and only the base screen is drawn.
		if (!(field_2797 instanceof ShipHoldScreenHandler holdHandler)) return;

		// COLUMN_LEFT is negative, so the column sits 26 pixels left of field_2776.
		int left = field_2776 + COLUMN_LEFT;
		int top = field_2800;

		slot(context, left, top + RIGGING_SLOT_Y);
		slot(context, left, top + HOLD_SLOT_Y);

		// The gauge frame is always drawn; only the fill depends on the condition.
		int gaugeLeft = left;
		int gaugeTop = top + GAUGE_TOP;
		int gaugeBottom = top + GAUGE_BOTTOM;

		// The frame reaches one row above and below the well, which is GAUGE_BOTTOM - GAUGE_TOP =
		// 58 rows tall.
		context.method_25294(gaugeLeft, gaugeTop - 1, gaugeLeft + SLOT, gaugeBottom + 1, BORDER);
		context.method_25294(gaugeLeft + 1, gaugeTop, gaugeLeft + SLOT - 1, gaugeBottom, WELL);

		float condition = holdHandler.condition();
		// Filled from the bottom: condition 0.5 gives 29 of 58 rows. Below about 0.0086 this
		// rounds to 0 and no fill is drawn.
		int fill = Math.round((gaugeBottom - gaugeTop) * condition);
		if (fill > 0) {
			context.method_25294(gaugeLeft + 1, gaugeBottom - fill, gaugeLeft + SLOT - 1, gaugeBottom, colourFor(condition));
		}
	}

	private void slot(class_332 context, int left, int top) {
		context.method_25294(left, top, left + SLOT, top + SLOT, BORDER);
		context.method_25294(left + 1, top + 1, left + SLOT - 1, top + SLOT - 1, WELL);
	}

	@Override
	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		super.method_2388(context, mouseX, mouseY);
		if (!(field_2797 instanceof ShipHoldScreenHandler holdHandler)) return;

		// Each label sits 10 rows above its well: 6 above 16, 37 above 47, 78 above 88.
		centre(context, class_2561.method_43471("ships.hold.rigging"), 6);
		centre(context, class_2561.method_43471("ships.hold.cargo"), 37);
		centre(context, class_2561.method_43471("ships.hold.hull"), 78);

		// Hull points as numbers below the gauge.
		centre(context, class_2561.method_43470(Math.round(holdHandler.health()) + "/" + Math.round(holdHandler.maxHealth())),
				GAUGE_BOTTOM + 4);
	}

	/** Draws {@code text} centred over the column axis. */
	private void centre(class_332 context, class_2561 text, int y) {
		// -26 + 18 / 2 gives a midpoint of -17. Halving the text width uses integer division.
		int mid = COLUMN_LEFT + SLOT / 2;
		context.method_51439(field_22793, text, mid - field_22793.method_27525(text) / 2, y, LABEL, false);
	}

	/** Green when sound, then amber, then red. */
	private static int colourFor(float condition) {
		// The thresholds are strict, so exactly 0.6 is amber and exactly 0.25 is red.
		if (condition > 0.6f) return SOUND;
		if (condition > 0.25f) return WORN;
		return FAILING;
	}
}
