// Stand-in for Brigadier's com.mojang.brigadier.RedirectModifier (Mojang's command library); only named by node constructors.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;

@FunctionalInterface
public interface RedirectModifier<S> {
	Collection<S> apply(CommandContext<S> context) throws CommandSyntaxException;
}
