// Stand-in for Brigadier's com.mojang.brigadier.tree.ArgumentCommandNode (Mojang's command library).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final String name;
	private final ArgumentType<T> type;
	private final SuggestionProvider<S> customSuggestions;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, CommandNode<S> redirect,
			RedirectModifier<S> modifier, boolean forks, SuggestionProvider<S> customSuggestions) {
		super(command, requirement, redirect, modifier, forks);
		this.name = name;
		this.type = type;
		this.customSuggestions = customSuggestions;
	}

	public String getName() {
		return name;
	}

	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
		int start = reader.getCursor();
		T result = type.parse(reader);
		contextBuilder.withArgument(name, new ParsedArgument<>(start, reader.getCursor(), result));
	}

	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
		return customSuggestions == null ? type.listSuggestions(context, builder) : customSuggestions.getSuggestions(context, builder);
	}
}
