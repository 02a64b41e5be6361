// Stand-in for Brigadier's com.mojang.brigadier.suggestion.Suggestion (Mojang's command library).
package com.mojang.brigadier.suggestion;

public class Suggestion {
	private final String text;

	Suggestion(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
