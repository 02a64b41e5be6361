// Stand-in for Brigadier's com.mojang.brigadier.suggestion.SuggestionsBuilder (Mojang's command library).
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String remaining;
	private final List<String> result = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) {
		this.remaining = input.substring(start);
	}

	public String getRemaining() {
		return remaining;
	}

	public String getRemainingLowerCase() {
		return remaining.toLowerCase(Locale.ROOT);
	}

	/**
	 * Unlike Brigadier, there are no tooltip or integer overloads, and suggestions carry no range.
	 */
	public SuggestionsBuilder suggest(String text) {
		// Offering exactly what is already typed completes nothing.
		if (!text.equals(remaining)) {
			result.add(text);
		}
		return this;
	}

	public Suggestions build() {
		return new Suggestions(result.stream().distinct().sorted(String.CASE_INSENSITIVE_ORDER).map(Suggestion::new).toList());
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(build());
	}
}
