package mc.mental.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;

/**
 * Extraction target for ship rendering: the entity's pose plus the values the
 * renderer animates from (sail, rudder, heel and trim).
 */
@Environment(EnvType.CLIENT)
public class ShipRenderState extends class_10017 {
	/** Body yaw, interpolated between ticks. */
	public float yaw;
	/** Eased sail area 0..1 (0 furled). */
	public float sailArea;
	/** Rudder angle, degrees. */
	public float rudderAngle;
	/** Eased heel, degrees. */
	public float heel;
	/** Eased trim, degrees. */
	public float trim;
}
