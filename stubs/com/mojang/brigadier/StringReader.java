// Stand-in for Brigadier's com.mojang.brigadier.StringReader (Mojang's command library).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

public class StringReader {
	private static final SimpleCommandExceptionType EXPECTED_BOOL = new SimpleCommandExceptionType(() -> "Expected bool");
	private static final DynamicCommandExceptionType INVALID_BOOL = new DynamicCommandExceptionType(
		found -> () -> "Invalid boolean, expected true or false but found '" + found + "'");
	private static final SimpleCommandExceptionType EXPECTED_DOUBLE = new SimpleCommandExceptionType(() -> "Expected double");
	private static final DynamicCommandExceptionType INVALID_DOUBLE = new DynamicCommandExceptionType(
		found -> () -> "Invalid double '" + found + "'");

	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public StringReader(StringReader other) {
		this.string = other.string;
		this.cursor = other.cursor;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public boolean canRead(int length) {
		return cursor + length <= string.length();
	}

	public boolean canRead() {
		return canRead(1);
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public void skip() {
		cursor++;
	}

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
			|| c == '_' || c == '-' || c == '.' || c == '+';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek())) {
			skip();
		}
		return string.substring(start, cursor);
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		// Only an unquoted word is read here, while Brigadier reads a string that may be quoted,
		// so a quoted true parses there but not in this stub.
		String word = readUnquotedString();
		if (word.isEmpty()) {
			throw EXPECTED_BOOL.createWithContext(this);
		}
		if (word.equals("true") || word.equals("false")) {
			return word.equals("true");
		}
		cursor = start;
		throw INVALID_BOOL.createWithContext(this, word);
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && (peek() >= '0' && peek() <= '9' || peek() == '.' || peek() == '-')) {
			skip();
		}
		String number = string.substring(start, cursor);
		if (number.isEmpty()) {
			throw EXPECTED_DOUBLE.createWithContext(this);
		}
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw INVALID_DOUBLE.createWithContext(this, number);
		}
	}
}
