// Stand-in for Mixin's org.spongepowered.asm.mixin.Mixin annotation.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only value is declared here; Mixin's real annotation also has targets, priority and remap.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Mixin {
	Class<?>[] value() default {};
}
