// Stand-in for Brigadier: the source, the input, and what the parse found in it.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final List<ParsedCommandNode<S>> nodes = new ArrayList<>();
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source, String input) {
        this.source = source;
        this.input = input;
    }

    public S getSource() { return source; }
    public String getInput() { return input; }
    public List<ParsedCommandNode<S>> getNodes() { return nodes; }
    /**
     * An absent name gives null here; Brigadier's getArgument throws IllegalArgumentException.
     */
    public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }

    public void add(ParsedCommandNode<S> node, Object value) {
        nodes.add(node);
        arguments.put(node.node().name, value);
    }
}
