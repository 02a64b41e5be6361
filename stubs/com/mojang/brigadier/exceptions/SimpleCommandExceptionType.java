// Stand-in for Brigadier's com.mojang.brigadier.exceptions.SimpleCommandExceptionType (Mojang's command library).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class SimpleCommandExceptionType {
	private final Message message;

	public SimpleCommandExceptionType(Message message) {
		this.message = message;
	}

	/**
	 * Brigadier's create() without input context is absent here.
	 */
	public CommandSyntaxException createWithContext(StringReader reader) {
		return new CommandSyntaxException(message, reader.getString(), reader.getCursor());
	}
}
