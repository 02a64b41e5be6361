package mc.mental.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

/**
 * Renders the ship from the OBJ mesh ({@link ShipMeshes}), one draw call per
 * part. When the mesh is missing the placeholder box is drawn instead, so the
 * ship is always visible; orientation and part motion in
 * {@link ShipRendererCore} apply either way.
 */
@Environment(EnvType.CLIENT)
public class ShipEntityRenderer extends ShipRendererCore {
	public ShipEntityRenderer(class_5617.class_5618 context) {
		super(context);
	}

	@Override
	public void method_3936(ShipRenderState state, class_4587 matrices, class_4597 vertexConsumers, int light) {
		// Both sinks run inside drawShip, within the oriented pose. They use the default overlay;
		// the mesh parts also use no tint.
		drawShip(state, matrices, light,
				(pose, layer, mesh, meshLight) -> mesh.render(pose.method_23760(), vertexConsumers.getBuffer(layer), meshLight, class_4608.field_21444, NO_TINT),
				(pose, partState) -> placeholder().method_60879(pose, vertexConsumers.getBuffer(placeholder().method_23500(texture())), light, class_4608.field_21444));
		super.method_3936(state, matrices, vertexConsumers, light);
	}
}
