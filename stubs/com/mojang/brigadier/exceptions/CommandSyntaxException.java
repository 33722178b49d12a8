// Stand-in for brigadier's CommandSyntaxException: input that does not parse, or a command that
// cannot be run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	private static final long serialVersionUID = 1L;

	public CommandSyntaxException(String message) {
		super(message);
	}
}
