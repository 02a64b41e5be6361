// Stand-in for Brigadier's com.mojang.brigadier.exceptions.DynamicCommandExceptionType (Mojang's command library).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;
import java.util.function.Function;

public class DynamicCommandExceptionType {
	private final Function<Object, Message> function;

	public DynamicCommandExceptionType(Function<Object, Message> function) {
		this.function = function;
	}

	/**
	 * Brigadier's create(arg) without input context is absent here.
	 */
	public CommandSyntaxException createWithContext(StringReader reader, Object arg) {
		return new CommandSyntaxException(function.apply(arg), reader.getString(), reader.getCursor());
	}
}
