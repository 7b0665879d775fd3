// Stand-in for Brigadier's StringArgumentType, greedy form: the argument takes the rest of the input as it is.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType {
    public static StringArgumentType greedyString() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    public String parse(String remaining) {
        return remaining;
    }
}
