// Stand-in for Brigadier's com.mojang.brigadier.suggestion.Suggestions (Mojang's command library).
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
	/**
	 * Unlike Brigadier, no text range is kept.
	 */
	private final List<Suggestion> suggestions;

	Suggestions(List<Suggestion> suggestions) {
		this.suggestions = suggestions;
	}

	public List<Suggestion> getList() {
		return suggestions;
	}

	public boolean isEmpty() {
		return suggestions.isEmpty();
	}
}
