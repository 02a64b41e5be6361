// Stand-in for Brigadier's com.mojang.brigadier.arguments.StringArgumentType (Mojang's command library); single words only.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
	private StringArgumentType() {
	}

	public static StringArgumentType word() {
		return new StringArgumentType();
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	public String parse(StringReader reader) {
		return reader.readUnquotedString();
	}
}
