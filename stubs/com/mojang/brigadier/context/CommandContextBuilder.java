// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContextBuilder (Mojang's command library).
package com.mojang.brigadier.context;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandContextBuilder<S> {
	private final S source;
	private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();

	public CommandContextBuilder(CommandDispatcher<S> dispatcher, S source, CommandNode<S> rootNode, int start) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}

	public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) {
		arguments.put(name, argument);
		return this;
	}

	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> copy = new CommandContextBuilder<>(null, source, null, 0);
		copy.arguments.putAll(arguments);
		return copy;
	}

	public CommandContext<S> build(String input) {
		return new CommandContext<>(source, input, Map.copyOf(arguments));
	}
}
