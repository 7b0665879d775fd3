// Stand-in for Brigadier's RequiredArgumentBuilder: a node that parses a named argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Map;

public class RequiredArgumentBuilder<S> extends ArgumentBuilder<S, RequiredArgumentBuilder<S>> {
    private final StringArgumentType type;

    public RequiredArgumentBuilder(String name, StringArgumentType type) {
        super(name);
        this.type = type;
    }

    @Override
    public int match(String input, Map<String, Object> arguments) {
        String value = type.parse(input);
        arguments.put(getName(), value);
        return value.length();
    }
}
