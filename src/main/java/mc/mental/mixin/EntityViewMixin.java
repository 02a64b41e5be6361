/*
 * At the head of method_20743 the mixin hands the queried entity to
 * ShipCollisionHook.setCandidate, and at its return it swaps the returned shape list for what
 * ShipCollisionHook.withHulls makes of the view, the query box and that list. Mixin runs the head
 * injection before the return injection in the same call, so the candidate is set before withHulls
 * runs.
 */
package mc.mental.mixin;

import java.util.List;

import mc.mental.entity.ShipCollisionHook;

import net.minecraft.class_1297;
import net.minecraft.class_1924;
import net.minecraft.class_238;
import net.minecraft.class_265;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds the hulls of solid ships to EntityView.getEntityCollisions, on both
 * sides. The work is {@link ShipCollisionHook#withHulls}.
 */
@Mixin(class_1924.class)
public interface EntityViewMixin {
	@Inject(method = "method_20743", at = @At("HEAD"))
	private void ships$takeQuery(class_1297 entity, class_238 box, CallbackInfoReturnable<List<class_265>> cir) {
		ShipCollisionHook.setCandidate(entity);
	}

	@Inject(method = "method_20743", at = @At("RETURN"), cancellable = true)
	private void ships$addHulls(class_1297 entity, class_238 box, CallbackInfoReturnable<List<class_265>> cir) {
		cir.setReturnValue(ShipCollisionHook.withHulls((class_1924) this, box, cir.getReturnValue()));
	}
}
