// Stand-in for Brigadier's com.mojang.brigadier.exceptions.BuiltInExceptionProvider (Mojang's command library).
package com.mojang.brigadier.exceptions;

public interface BuiltInExceptionProvider {
	Dynamic2CommandExceptionType doubleTooLow();

	Dynamic2CommandExceptionType doubleTooHigh();

	DynamicCommandExceptionType literalIncorrect();

	SimpleCommandExceptionType readerExpectedBool();

	DynamicCommandExceptionType readerInvalidBool();

	SimpleCommandExceptionType readerExpectedDouble();

	DynamicCommandExceptionType readerInvalidDouble();

	SimpleCommandExceptionType dispatcherUnknownCommand();

	SimpleCommandExceptionType dispatcherUnknownArgument();

	SimpleCommandExceptionType dispatcherExpectedArgumentSeparator();
}
