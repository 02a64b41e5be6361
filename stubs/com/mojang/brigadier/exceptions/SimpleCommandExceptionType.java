// Stand-in for Brigadier's com.mojang.brigadier.exceptions.SimpleCommandExceptionType (Mojang's command library).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class SimpleCommandExceptionType implements CommandExceptionType {
	private final Message message;

	public SimpleCommandExceptionType(Message message) {
		this.message = message;
	}

	public CommandSyntaxException create() {
		return new CommandSyntaxException(this, message);
	}

	public CommandSyntaxException createWithContext(ImmutableStringReader reader) {
		return new CommandSyntaxException(this, message, reader.getString(), reader.getCursor());
	}
}
