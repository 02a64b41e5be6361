// Stand-in for Brigadier's com.mojang.brigadier.builder.ArgumentBuilder (Mojang's command library).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.*;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	// Children gathered so far; a holder node merges repeated names the way the tree does.
	private final CommandNode<S> arguments = new LiteralCommandNode<>("", null, null);
	Command<S> command;
	Predicate<S> requirement = source -> true;

	@SuppressWarnings("unchecked")
	T getThis() {
		return (T) this;
	}

	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.addChild(argument.build());
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	<N extends CommandNode<S>> N withChildren(N node) {
		for (CommandNode<S> child : arguments.getChildren()) {
			node.addChild(child);
		}
		return node;
	}

	public abstract CommandNode<S> build();
}
