// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode (Mojang's command library); redirects and forks are not supported.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Map<String, CommandNode<S>> literals = new LinkedHashMap<>();
	private final Map<String, CommandNode<S>> arguments = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement, CommandNode<S> redirect, RedirectModifier<S> modifier, boolean forks) {
		if (redirect != null || modifier != null || forks) {
			throw new UnsupportedOperationException("this Brigadier stand-in has no redirects or forks");
		}
		this.command = command;
		this.requirement = requirement;
	}

	public Command<S> getCommand() {
		return command;
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null) {
			children.put(node.getName(), node);
			(node instanceof LiteralCommandNode ? literals : arguments).put(node.getName(), node);
			return;
		}
		// Same name twice: merge the new node into the one already there.
		if (node.getCommand() != null) {
			existing.command = node.getCommand();
		}
		for (CommandNode<S> grandchild : node.getChildren()) {
			existing.addChild(grandchild);
		}
	}

	public Collection<? extends CommandNode<S>> getRelevantNodes(StringReader input) {
		// A literal spelt exactly like the next word wins; otherwise every argument gets a try.
		String rest = input.getRemaining();
		int space = rest.indexOf(' ');
		CommandNode<S> literal = literals.get(space < 0 ? rest : rest.substring(0, space));
		return literal != null ? List.of(literal) : arguments.values();
	}

	public abstract String getName();

	public abstract void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException;

	public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
}
