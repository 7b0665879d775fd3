// Stand-in for Brigadier's CommandDispatcher: merges registered trees and runs a command line through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        merge(roots, command);
    }

    private void merge(List<ArgumentBuilder<S, ?>> nodes, ArgumentBuilder<S, ?> node) {
        for (ArgumentBuilder<S, ?> existing : nodes) {
            if (existing.getName().equals(node.getName())) {
                if (node.getCommand() != null) existing.executes(node.getCommand());
                node.getChildren().forEach(child -> merge(existing.getChildren(), child));
                return;
            }
        }
        nodes.add(node);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> node;
        String rest = input;
        while (true) {
            node = null;
            int used = -1;
            for (ArgumentBuilder<S, ?> candidate : nodes) {
                // The first usable candidate that matches wins and is never retried, whereas
                // Brigadier tries every matching child and keeps the best parse.
                if (candidate.getRequirement().test(source) && (used = candidate.match(rest, arguments)) >= 0) {
                    node = candidate;
                    break;
                }
            }
            // Every failure gives this one message, whereas Brigadier tells an unknown command
            // apart from an unknown argument.
            if (node == null) throw new CommandSyntaxException("Unknown or incomplete command");
            rest = rest.substring(used);
            if (rest.isEmpty()) break;
            // One space separates a node from the next.
            rest = rest.substring(1);
            nodes = node.getChildren();
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
