// Stand-in for brigadier's StringReader: a cursor over the typed input.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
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

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public void skip() {
		cursor++;
	}

	/**
	 * Reads 0-9 A-Z a-z _ - . + up to the first other character; may be empty.
	 */
	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && (Character.isLetterOrDigit(peek()) && peek() < 128 || "_-.+".indexOf(peek()) >= 0)) {
			skip();
		}
		return string.substring(start, cursor);
	}

	/**
	 * A double-quoted string, in which \" and \\ stand for " and \, or else an unquoted one.
	 */
	public String readString() throws CommandSyntaxException {
		if (!canRead() || peek() != '"') {
			return readUnquotedString();
		}
		StringBuilder result = new StringBuilder();
		boolean escaped = false;
		for (skip(); canRead(); skip()) {
			char c = peek();
			if (escaped) {
				if (c != '"' && c != '\\') {
					throw new CommandSyntaxException("Invalid escape sequence '" + c + "' in quoted string");
				}
				result.append(c);
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
			} else if (c == '"') {
				skip();
				return result.toString();
			} else {
				result.append(c);
			}
		}
		throw new CommandSyntaxException("Unclosed quoted string");
	}

	/**
	 * Here an invalid word leaves the cursor after it. Brigadier's readBoolean moves the cursor
	 * back to the start and reports an empty word as an expected bool.
	 */
	public boolean readBoolean() throws CommandSyntaxException {
		String value = readString();
		if (value.equals("true") || value.equals("false")) {
			return value.equals("true");
		}
		throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + value + "'");
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) {
			skip();
		}
		String number = string.substring(start, cursor);
		try {
			return Double.parseDouble(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw new CommandSyntaxException(number.isEmpty() ? "Expected double" : "Invalid double '" + number + "'");
		}
	}
}
