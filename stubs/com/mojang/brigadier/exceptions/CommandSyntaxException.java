// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (Mojang's command library).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(Message message, String input, int cursor) {
		// Show at most ten characters of input before the cursor.
		super(message.getString() + " at position " + cursor + ": " + (cursor > 10 ? "..." : "")
			+ input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]", null, false, false);
	}
}
