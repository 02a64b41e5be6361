package mc.mental.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * The placeholder ship model: a single hull box, drawn when the OBJ mesh is
 * missing. Its render layer also serves the real meshes. The real ship is
 * loaded from an OBJ file — see {@link ShipMeshes}.
 */
@Environment(EnvType.CLIENT)
public class ShipEntityModel extends class_583<ShipRenderState> {
	/**
	 * The placeholder texture shares this sheet and these dimensions.
	 */
	public static final int TEXTURE_WIDTH = 256;
	public static final int TEXTURE_HEIGHT = 128;

	public ShipEntityModel(class_630 root) {
		super(root);
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 root = modelData.method_32111();

		// One box, 24 wide, 16 tall and 48 long, centered on the origin
		// horizontally and sitting above it in model space.
		root.method_32117("hull",
				class_5606.method_32108().method_32101(0, 0)
						.method_32098(-12.0F, -16.0F, -24.0F, 24.0F, 16.0F, 48.0F, class_5605.field_27715),
				class_5603.field_27701);

		// At UV (0,0), the 24x16x48 box unwraps to 2*(48+24) = 144 wide and 48+16 = 64 tall. That
		// fits inside 256x128.
		return class_5607.method_32110(modelData, TEXTURE_WIDTH, TEXTURE_HEIGHT);
	}
}
