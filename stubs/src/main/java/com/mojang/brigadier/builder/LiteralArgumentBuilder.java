// Stand-in for Brigadier's LiteralArgumentBuilder: a node that matches one whole word.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    @Override
    public int match(String input, Map<String, Object> arguments) {
        return input.equals(getName()) || input.startsWith(getName() + " ") ? getName().length() : -1;
    }
}
