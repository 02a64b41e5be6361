// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
	private R returnValue;

	public CallbackInfoReturnable(R returnValue) {
		this.returnValue = returnValue;
	}

	public R getReturnValue() {
		return returnValue;
	}

	/**
	 * Only stores; Mixin's version also cancels, throwing if not cancellable.
	 */
	public void setReturnValue(R returnValue) {
		this.returnValue = returnValue;
	}
}
