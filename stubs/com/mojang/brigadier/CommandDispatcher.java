// Stand-in for brigadier's CommandDispatcher: parses typed input against the registered tree and
// runs the command of the node where the input ends.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> values = new HashMap<>();
		Command<S> command = parse(root.getArguments(), new StringReader(input), source, values);
		return command.run(new CommandContext<>(source, values));
	}

	/**
	 * Tries the nodes in order and backs off from one that does not fit. A node is complete where
	 * the input ends or a space follows.
	 */
	private Command<S> parse(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, S source, Map<String, Object> values) throws CommandSyntaxException {
		CommandSyntaxException error = null;
		int start = reader.getCursor();
		for (ArgumentBuilder<S, ?> node : nodes) {
			try {
				if (node.getRequirement().test(source) && node.parse(reader, values)) {
					if (!reader.canRead() && node.getCommand() != null) {
						return node.getCommand();
					} else if (reader.canRead() && reader.peek() != ' ') {
						throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
					} else if (reader.canRead()) {
						reader.skip();
						return parse(node.getArguments(), reader, source, values);
					}
				}
			} catch (CommandSyntaxException e) {
				if (error == null) {
					error = e;
				}
			}
			reader.setCursor(start);
		}
		throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command");
	}
}
