// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode (Mojang's command library); redirects and forks are not supported.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final String name;
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(String name, Command<S> command, Predicate<S> requirement) {
		this.name = name;
		this.command = command;
		this.requirement = requirement;
	}

	public String getName() {
		return name;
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
		CommandNode<S> existing = children.putIfAbsent(node.name, node);
		// Same name twice: merge the new node into the one already there.
		if (existing != null) {
			if (node.command != null) {
				existing.command = node.command;
			}
			for (CommandNode<S> grandchild : node.getChildren()) {
				existing.addChild(grandchild);
			}
		}
	}

	public Collection<? extends CommandNode<S>> getRelevantNodes(StringReader input) {
		// A literal spelt exactly like the next word wins; otherwise every argument gets a try.
		CommandNode<S> literal = children.get(input.getRemaining().split(" ", 2)[0]);
		if (literal instanceof LiteralCommandNode) {
			return List.of(literal);
		}
		return children.values().stream().filter(child -> child instanceof ArgumentCommandNode).toList();
	}

	public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

	public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
}
