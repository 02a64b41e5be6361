// Stand-in for Brigadier's com.mojang.brigadier.tree.LiteralCommandNode (Mojang's command library).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(literal, command, requirement);
	}

	/**
	 * Brigadier checks the text here and throws on a mismatch; this stub only moves the cursor.
	 */
	public void parse(StringReader reader, Map<String, Object> arguments) {
		// Only chosen when the next word is exactly this literal.
		reader.setCursor(reader.getCursor() + getName().length());
	}

	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		if (getName().toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) {
			builder.suggest(getName());
		}
		return builder.buildFuture();
	}
}
