// Stand-in for Brigadier's com.mojang.brigadier.ParseResults (Mojang's command library).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.Map;

public class ParseResults<S> {
	// One matched node and the input span it took, linked back to the node before it.
	record Step<S>(Step<S> previous, CommandNode<S> node, int start, int end) {
	}

	private final CommandContextBuilder<S> context;
	private final StringReader reader;
	private final Map<CommandNode<S>, CommandSyntaxException> exceptions;
	final Step<S> last;

	ParseResults(CommandContextBuilder<S> context, StringReader reader, Map<CommandNode<S>, CommandSyntaxException> exceptions, Step<S> last) {
		this.context = context;
		this.reader = reader;
		this.exceptions = exceptions;
		this.last = last;
	}

	public CommandContextBuilder<S> getContext() {
		return context;
	}

	public ImmutableStringReader getReader() {
		return reader;
	}

	public Map<CommandNode<S>, CommandSyntaxException> getExceptions() {
		return exceptions;
	}
}
