// Stand-in for Brigadier's CommandContext: the source of a command and the arguments parsed from it.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
    public S getSource() {
        return source;
    }

    /**
     * A missing argument gives null here; Brigadier throws.
     */
    public <V> V getArgument(String name, Class<V> type) {
        return type.cast(arguments.get(name));
    }
}
