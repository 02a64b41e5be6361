// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher (Mojang's command library).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(() -> "Unknown command");
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(
		() -> "Incorrect argument for command");
	private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(
		() -> "Expected whitespace to end one argument, but found trailing data");

	// The root is never parsed or tested itself; only its children are.
	private final CommandNode<S> root = new LiteralCommandNode<>("", null, null);

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public ParseResults<S> parse(String command, S source) {
		// The root "ends" just before the input, so the first word starts at 0.
		return parseNodes(root, new ParseResults.Step<>(null, root, 0, -1), new StringReader(command), source, Map.of());
	}

	private ParseResults<S> parseNodes(CommandNode<S> node, ParseResults.Step<S> path, StringReader original, S source, Map<String, Object> arguments) {
		List<CommandSyntaxException> errors = new ArrayList<>();
		List<ParseResults<S>> potentials = new ArrayList<>();
		int start = original.getCursor();
		for (CommandNode<S> child : node.getRelevantNodes(original)) {
			if (!child.canUse(source)) {
				continue;
			}
			Map<String, Object> context = new HashMap<>(arguments);
			StringReader reader = new StringReader(original);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ') {
					throw EXPECTED_SEPARATOR.createWithContext(reader);
				}
			} catch (CommandSyntaxException e) {
				errors.add(e);
				continue;
			}
			// Brigadier records each matched node and its input range in a context builder; here
			// that path is kept only as a chain of Step records.
			ParseResults.Step<S> step = new ParseResults.Step<>(node, child, start, reader.getCursor());
			if (reader.canRead(2)) {
				reader.skip();
				potentials.add(parseNodes(child, step, reader, source, context));
			} else {
				potentials.add(new ParseResults<>(new CommandContext<>(source, context), reader, List.of(), step));
			}
		}
		if (potentials.isEmpty()) {
			return new ParseResults<>(new CommandContext<>(source, arguments), original, errors, path);
		}
		// Prefer a branch that used up all the input, then one without errors; ties go to the first.
		return potentials.stream().min(Comparator.<ParseResults<S>, Boolean>comparing(p -> p.reader.canRead())
			.thenComparing(p -> !p.exceptions.isEmpty())).get();
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		ParseResults<S> parse = parse(input, source);
		StringReader reader = parse.reader;
		if (reader.canRead()) {
			if (parse.exceptions.size() == 1) {
				throw parse.exceptions.get(0);
			}
			throw (parse.last.node() == root ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).createWithContext(reader);
		}
		Command<S> command = parse.last.node().getCommand();
		if (command == null) {
			throw UNKNOWN_COMMAND.createWithContext(reader);
		}
		// Brigadier also follows redirects and forks and reports results to a result consumer;
		// this stub runs just the last matched node's command, once, and returns its value, and
		// parsing never goes through a redirect.
		return command.run(parse.context);
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		String input = parse.reader.getString();
		ParseResults.Step<S> last = parse.last;
		// The word being typed either follows the last matched node or is that node itself.
		boolean retyping = last.end() == input.length();
		CommandNode<S> parent = retyping ? last.parent() : last.node();
		int start = retyping ? last.start() : last.end() + 1;
		List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
		for (CommandNode<S> child : parent.getChildren()) {
			if (child.canUse(parse.context.getSource())) {
				try {
					futures.add(child.listSuggestions(parse.context, new SuggestionsBuilder(input, start)));
				} catch (CommandSyntaxException e) {
					// a provider that fails offers nothing
				}
			}
		}
		SuggestionsBuilder merged = new SuggestionsBuilder(input, start);
		return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0])).thenApply(done -> {
			for (CompletableFuture<Suggestions> future : futures) {
				for (Suggestion suggestion : future.join().getList()) {
					merged.suggest(suggestion.getText());
				}
			}
			return merged.build();
		});
	}
}
