package mc.mental.client.render;

import java.util.Map;

import mc.mental.Ships;
import mc.mental.client.compat.RenderCompat;
import mc.mental.client.render.model.ObjMesh;
import mc.mental.client.render.model.ObjModel;
import mc.mental.entity.ShipEntity;
import mc.mental.entity.ShipHull;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

/**
 * Shared half of the ship renderer: state extraction, culling box, body
 * orientation and per-part motion. Subclasses supply only the draw calls.
 */
@Environment(EnvType.CLIENT)
public abstract class ShipRendererCore extends class_897<ShipEntity, ShipRenderState> {
	private static final class_2960 TEXTURE = Ships.id("textures/entity/ship.png");
	/** Vertex color multiplier that leaves textures at full brightness. */
	protected static final int NO_TINT = -1;

	// Motion pivots in mesh units.
	private static final float RUDDER_STOCK_Z = 3.0F;
	/**
	 * Height of the sail head above the mesh origin. The sail shrinks toward it, not toward the
	 * deck. RUDDER_STOCK_Z is the z of the rudder's turning axis.
	 */
	private static final float SAIL_HEAD = 4.1875F;

	/** Fraction of the mainsail still shown when fully furled. */
	private static final float FURLED_AREA = 0.06F;

	// Part names as written in the mesh file.
	private static final String MAINSAIL = "mainsail";
	/**
	 * Must match the group names in the OBJ; a part with any other name draws in the body frame,
	 * unmoved.
	 */
	private static final String RUDDER = "rudder";
	private static final String TILLER = "tiller";

	/**
	 * The placeholder box. Draws as the missing-mesh fallback and supplies the
	 * render layer for the real mesh parts.
	 */
	private final ShipEntityModel placeholder;

	protected ShipRendererCore(class_5617.class_5618 context) {
		super(context);
		this.placeholder = new ShipEntityModel(context.method_32167(ShipModelLayers.SHIP));
		// Shadow radius in blocks.
		this.field_4673 = 2.5F;
	}

	@Override
	public ShipRenderState method_55269() {
		return new ShipRenderState();
	}

	/** The hull's longest horizontal reach up to the mast top: the cull box. */
	@Override
	protected class_238 method_62358(ShipEntity entity) {
		// A square of half-side reach stays correct at any yaw. It rises from the entity's y to
		// mast height.
		double reach = Math.max(ShipHull.OVERALL_BOW, ShipHull.STERN);
		return new class_238(entity.method_23317() - reach, entity.method_23318(),
				entity.method_23321() - reach,
				entity.method_23317() + reach, entity.method_23318() + ShipHull.MAST_HEIGHT,
				entity.method_23321() + reach);
	}

	@Override
	public void method_62354(ShipEntity entity, ShipRenderState state, float delta) {
		super.method_62354(entity, state, delta);
		state.yaw = class_3532.method_17821(delta, entity.field_5982, entity.method_36454());
		state.sailArea = entity.sailArea(delta);
		state.rudderAngle = entity.getRudder();
		state.heel = entity.heel(delta);
		state.trim = entity.trim(delta);
	}

	/**
	 * Draws the ship: one call per mesh part when the mesh loaded, else the
	 * {@link #placeholder()} box through {@code fallback}. Body orientation is
	 * applied here either way.
	 *
	 * @param draw     draws one mesh part
	 * @param fallback draws the placeholder box
	 */
	protected void drawShip(ShipRenderState state, class_4587 matrices, int light,
			PartSink draw, FallbackSink fallback) {
		matrices.method_22903();
		// The yaw goes first, so heel rolls about the ship's own length axis and trim pitches
		// about its own beam. Reordering them tilts the ship about world axes instead.
		matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - state.yaw));
		matrices.method_22907(class_7833.field_40718.rotationDegrees(state.heel));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(state.trim));
		ObjModel model = ShipMeshes.ship();
		if (model != null) {
			// Fetched once per frame and shared by every part.
			class_1921 layer = RenderCompat.entityCutoutNoCull(placeholder, TEXTURE);
			for (Map.Entry<String, ObjMesh> part : model.parts()) {
				// Each part has its own push/pop, so one part's motion never carries into the
				// next.
				matrices.method_22903();
				poseFor(part.getKey(), state, matrices);
				draw.draw(matrices, layer, part.getValue(), light);
				matrices.method_22909();
			}
		} else {
			// The placeholder model is built upside down in model space; flip it.
			matrices.method_22905(-1.0F, -1.0F, 1.0F);
			fallback.draw(matrices, state);
		}
		matrices.method_22909();
	}

	/** The ship texture bound by every mesh part and the placeholder. */
	protected static class_2960 texture() {
		return TEXTURE;
	}

	protected ShipEntityModel placeholder() {
		return placeholder;
	}

	/**
	 * Per-part motion, in mesh units:
	 * <ul>
	 *   <li>The mainsail furls by Y-scaling about its head.</li>
	 *   <li>Rudder and tiller turn about the rudder stock.</li>
	 * </ul>
	 */
	private void poseFor(String part, ShipRenderState state, class_4587 matrices) {
		switch (part) {
			case MAINSAIL -> {
				// Maps sailArea 0..1 to 0.06..1; for example, 0.5 gives 0.06 + 0.94 * 0.5 = 0.53.
				float area = FURLED_AREA + (1.0F - FURLED_AREA) * state.sailArea;
				// Translate, scale, translate back: this scales about y = SAIL_HEAD, so the head
				// stays fixed and the foot rises toward it.
				matrices.method_46416(0.0F, SAIL_HEAD, 0.0F);
				matrices.method_22905(1.0F, area, 1.0F);
				matrices.method_46416(0.0F, -SAIL_HEAD, 0.0F);
			}
			case RUDDER, TILLER -> {
				// The same pivot pattern turns the part about a vertical axis through z =
				// RUDDER_STOCK_Z. Rudder and tiller share it, so they turn together.
				matrices.method_46416(0.0F, 0.0F, RUDDER_STOCK_Z);
				matrices.method_22907(class_7833.field_40716.rotationDegrees(state.rudderAngle));
				matrices.method_46416(0.0F, 0.0F, -RUDDER_STOCK_Z);
			}
			default -> {
			}
		}
	}

	/** Draws one mesh part in the ship's oriented frame. */
	@FunctionalInterface
	@Environment(EnvType.CLIENT)
	protected interface PartSink {
		void draw(class_4587 matrices, class_1921 layer, ObjMesh mesh, int light);
	}

	/** Draws the placeholder box. */
	@FunctionalInterface
	@Environment(EnvType.CLIENT)
	protected interface FallbackSink {
		void draw(class_4587 matrices, ShipRenderState state);
	}
}
