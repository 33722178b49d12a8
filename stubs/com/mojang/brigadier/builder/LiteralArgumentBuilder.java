// Stand-in for brigadier's LiteralArgumentBuilder: a node that matches one word exactly.
package com.mojang.brigadier.builder;

import java.util.Map;

import com.mojang.brigadier.StringReader;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;

	/**
	 * Public here, unlike brigadier, whose constructor is protected behind static literal(name).
	 */
	public LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	public boolean parse(StringReader reader, Map<String, Object> values) {
		String remaining = reader.getRemaining();
		if (remaining.equals(literal) || remaining.startsWith(literal + " ")) {
			reader.setCursor(reader.getCursor() + literal.length());
			return true;
		}
		return false;
	}
}
