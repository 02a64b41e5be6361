// Stand-in for Brigadier's com.mojang.brigadier.ParseResults (Mojang's command library).
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.List;

public class ParseResults<S> {
	// One matched node, the node it hangs from and the input span it took.
	record Step<S>(CommandNode<S> parent, CommandNode<S> node, int start, int end) {
	}

	final CommandContext<S> context;
	final StringReader reader;
	final List<CommandSyntaxException> exceptions;
	final Step<S> last;

	ParseResults(CommandContext<S> context, StringReader reader, List<CommandSyntaxException> exceptions, Step<S> last) {
		this.context = context;
		this.reader = reader;
		this.exceptions = exceptions;
		this.last = last;
	}
}
