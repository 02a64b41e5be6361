// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher (Mojang's command library).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public ParseResults<S> parse(String command, S source) {
		return parseNodes(root, null, new StringReader(command), new CommandContextBuilder<>(this, source, root, 0));
	}

	private ParseResults<S> parseNodes(CommandNode<S> node, ParseResults.Step<S> path, StringReader original, CommandContextBuilder<S> soFar) {
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		List<ParseResults<S>> potentials = new ArrayList<>();
		int start = original.getCursor();
		for (CommandNode<S> child : node.getRelevantNodes(original)) {
			if (!child.canUse(soFar.getSource())) {
				continue;
			}
			CommandContextBuilder<S> context = soFar.copy();
			StringReader reader = new StringReader(original);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ') {
					throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
				}
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			}
			ParseResults.Step<S> step = new ParseResults.Step<>(path, child, start, reader.getCursor());
			if (reader.canRead(2)) {
				reader.skip();
				potentials.add(parseNodes(child, step, reader, context));
			} else {
				potentials.add(new ParseResults<>(context, reader, Map.of(), step));
			}
		}
		if (potentials.isEmpty()) {
			return new ParseResults<>(soFar, original, errors, path);
		}
		// Prefer a branch that used up all the input, then one without errors; ties go to the first.
		return potentials.stream().min(Comparator.<ParseResults<S>, Boolean>comparing(p -> p.getReader().canRead())
			.thenComparing(p -> !p.getExceptions().isEmpty())).get();
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(parse(input, source));
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		ImmutableStringReader reader = parse.getReader();
		if (reader.canRead()) {
			if (parse.getExceptions().size() == 1) {
				throw parse.getExceptions().values().iterator().next();
			}
			throw (parse.last == null ? CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand()
				: CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument()).createWithContext(reader);
		}
		Command<S> command = parse.last == null ? null : parse.last.node().getCommand();
		if (command == null) {
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
		}
		return command.run(parse.getContext().build(reader.getString()));
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		String input = parse.getReader().getString();
		ParseResults.Step<S> last = parse.last;
		// The word being typed either follows the last matched node or is that node itself.
		CommandNode<S> parent = root;
		int start = 0;
		if (last != null && last.end() < input.length()) {
			parent = last.node();
			start = last.end() + 1;
		} else if (last != null) {
			parent = last.previous() == null ? root : last.previous().node();
			start = last.start();
		}
		int from = Math.min(start, input.length());
		CommandContext<S> context = parse.getContext().build(input);
		List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
		for (CommandNode<S> child : parent.getChildren()) {
			if (child.canUse(parse.getContext().getSource())) {
				try {
					futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, from)));
				} catch (CommandSyntaxException e) {
					// a provider that fails offers nothing
				}
			}
		}
		return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done -> {
			SuggestionsBuilder merged = new SuggestionsBuilder(input, from);
			for (CompletableFuture<Suggestions> future : futures) {
				for (Suggestion suggestion : future.join().getList()) {
					merged.suggest(suggestion.getText());
				}
			}
			return merged.build();
		});
	}
}
