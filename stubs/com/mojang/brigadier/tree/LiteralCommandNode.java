// Stand-in for Brigadier's com.mojang.brigadier.tree.LiteralCommandNode (Mojang's command library).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement, CommandNode<S> redirect, RedirectModifier<S> modifier, boolean forks) {
		super(command, requirement, redirect, modifier, forks);
		this.literal = literal;
	}

	public String getName() {
		return literal;
	}

	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
		// The name must be followed by a space or the end of the input.
		String rest = reader.getRemaining();
		if (!rest.startsWith(literal) || rest.length() > literal.length() && rest.charAt(literal.length()) != ' ') {
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.literalIncorrect().createWithContext(reader, literal);
		}
		reader.setCursor(reader.getCursor() + literal.length());
	}

	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		if (literal.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) {
			return builder.suggest(literal).buildFuture();
		}
		return Suggestions.empty();
	}
}
