// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContext (Mojang's command library).
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, ParsedArgument<S, ?>> arguments;

	CommandContext(S source, String input, Map<String, ParsedArgument<S, ?>> arguments) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		ParsedArgument<S, ?> argument = arguments.get(name);
		if (argument == null) {
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		}
		Object value = argument.getResult();
		// boolean.class and Boolean.class both accept a Boolean value
		if (!MethodType.methodType(clazz).wrap().returnType().isInstance(value)) {
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
		}
		return (V) value;
	}
}
