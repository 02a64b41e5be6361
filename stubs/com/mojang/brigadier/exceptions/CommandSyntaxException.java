// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (Mojang's command library).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	public static BuiltInExceptionProvider BUILT_IN_EXCEPTIONS = new BuiltInExceptions();

	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message) {
		this(type, message, null, -1);
	}

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		super(message.getString(), null, false, false);
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	public String getMessage() {
		String text = message.getString();
		if (input == null || cursor < 0) {
			return text;
		}
		// Show at most ten characters of input before the cursor.
		int at = Math.min(cursor, input.length());
		return text + " at position " + cursor + ": " + (at > 10 ? "..." : "")
			+ input.substring(Math.max(0, at - 10), at) + "<--[HERE]";
	}

	public Message getRawMessage() {
		return message;
	}
}
