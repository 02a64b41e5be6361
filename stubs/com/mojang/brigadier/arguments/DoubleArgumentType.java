// Stand-in for Brigadier's com.mojang.brigadier.arguments.DoubleArgumentType (Mojang's command library).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;

public class DoubleArgumentType implements ArgumentType<Double> {
	private static final Dynamic2CommandExceptionType TOO_LOW = new Dynamic2CommandExceptionType(
		(found, min) -> () -> "Double must not be less than " + min + ", found " + found);
	private static final Dynamic2CommandExceptionType TOO_HIGH = new Dynamic2CommandExceptionType(
		(found, max) -> () -> "Double must not be more than " + max + ", found " + found);
	private final double minimum;
	private final double maximum;

	private DoubleArgumentType(double minimum, double maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static DoubleArgumentType doubleArg() {
		return doubleArg(-Double.MAX_VALUE, Double.MAX_VALUE);
	}

	/**
	 * Brigadier also has doubleArg(min), getMinimum, getMaximum and an equals based on the bounds;
	 * this stub has none of them.
	 */
	public static DoubleArgumentType doubleArg(double min, double max) {
		return new DoubleArgumentType(min, max);
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	public Double parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		double value = reader.readDouble();
		if (value < minimum || value > maximum) {
			reader.setCursor(start);
			throw (value < minimum ? TOO_LOW : TOO_HIGH).createWithContext(reader, value, value < minimum ? minimum : maximum);
		}
		return value;
	}
}
