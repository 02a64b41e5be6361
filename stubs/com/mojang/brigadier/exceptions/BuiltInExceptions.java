// Stand-in for Brigadier's com.mojang.brigadier.exceptions.BuiltInExceptions (Mojang's command library).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class BuiltInExceptions implements BuiltInExceptionProvider {
	private static final Dynamic2CommandExceptionType DOUBLE_LOW = new Dynamic2CommandExceptionType(
		(found, min) -> new LiteralMessage("Double must not be less than " + min + ", found " + found));
	private static final Dynamic2CommandExceptionType DOUBLE_HIGH = new Dynamic2CommandExceptionType(
		(found, max) -> new LiteralMessage("Double must not be more than " + max + ", found " + found));
	private static final DynamicCommandExceptionType LITERAL = new DynamicCommandExceptionType(
		expected -> new LiteralMessage("Expected literal " + expected));
	private static final SimpleCommandExceptionType EXPECTED_BOOL = new SimpleCommandExceptionType(new LiteralMessage("Expected bool"));
	private static final DynamicCommandExceptionType INVALID_BOOL = new DynamicCommandExceptionType(
		found -> new LiteralMessage("Invalid boolean, expected true or false but found '" + found + "'"));
	private static final SimpleCommandExceptionType EXPECTED_DOUBLE = new SimpleCommandExceptionType(new LiteralMessage("Expected double"));
	private static final DynamicCommandExceptionType INVALID_DOUBLE = new DynamicCommandExceptionType(
		found -> new LiteralMessage("Invalid double '" + found + "'"));
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(
		new LiteralMessage("Incorrect argument for command"));
	private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(
		new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));

	public Dynamic2CommandExceptionType doubleTooLow() { return DOUBLE_LOW; }
	public Dynamic2CommandExceptionType doubleTooHigh() { return DOUBLE_HIGH; }
	public DynamicCommandExceptionType literalIncorrect() { return LITERAL; }
	public SimpleCommandExceptionType readerExpectedBool() { return EXPECTED_BOOL; }
	public DynamicCommandExceptionType readerInvalidBool() { return INVALID_BOOL; }
	public SimpleCommandExceptionType readerExpectedDouble() { return EXPECTED_DOUBLE; }
	public DynamicCommandExceptionType readerInvalidDouble() { return INVALID_DOUBLE; }
	public SimpleCommandExceptionType dispatcherUnknownCommand() { return UNKNOWN_COMMAND; }
	public SimpleCommandExceptionType dispatcherUnknownArgument() { return UNKNOWN_ARGUMENT; }
	public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return EXPECTED_SEPARATOR; }
}
