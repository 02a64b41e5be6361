// Stand-in for Brigadier's com.mojang.brigadier.context.ParsedArgument (Mojang's command library).
package com.mojang.brigadier.context;

public class ParsedArgument<S, T> {
	private final T result;

	public ParsedArgument(int start, int end, T result) {
		this.result = result;
	}

	public T getResult() {
		return result;
	}
}
