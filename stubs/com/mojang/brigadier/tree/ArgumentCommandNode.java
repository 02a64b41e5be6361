// Stand-in for Brigadier's com.mojang.brigadier.tree.ArgumentCommandNode (Mojang's command library).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final ArgumentType<T> type;
	private final SuggestionProvider<S> customSuggestions;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> customSuggestions) {
		super(name, command, requirement);
		this.type = type;
		this.customSuggestions = customSuggestions;
	}

	public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		// Brigadier stores a parsed argument with the input range it took; here only the value
		// goes in.
		arguments.put(getName(), type.parse(reader));
	}

	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
		return customSuggestions == null ? type.listSuggestions(context, builder) : customSuggestions.getSuggestions(context, builder);
	}
}
