// Stand-in for Brigadier's LiteralArgumentBuilder: a node that matches one whole word.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    public String getName() {
        return literal;
    }

    @Override
    public int match(String input, Map<String, Object> arguments) {
        return input.equals(literal) || input.startsWith(literal + " ") ? literal.length() : -1;
    }
}
