// Stand-in for the Brigadier command library: parses a line against the registered tree, runs or completes it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, input);
        parse(context, false);
        Command<S> command = last(context).command;
        if (command == null)
            throw new CommandSyntaxException("Unknown or incomplete command");
        return command.run(context);
    }

    /** The completions of the input's last word, sorted; none when what comes before it does not parse. */
    public List<String> complete(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, input);
        TreeSet<String> found = new TreeSet<>();
        try {
            int start = parse(context, true);
            for (ArgumentBuilder<S, ?> child : last(context).children) {
                SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
                if (child.type == null) {
                    if (child.name.startsWith(builder.getRemaining()))
                        found.add(child.name);
                } else {
                    found.addAll((child.suggestions != null ? child.suggestions.getSuggestions(context, builder)
                            : child.type.listSuggestions(context, builder)).join().list());
                }
            }
        } catch (CommandSyntaxException e) {
            return List.of();
        }
        return new ArrayList<>(found);
    }

    /** Matches node after node, filling the context; stops before the last word when completing. */
    private int parse(CommandContext<S> context, boolean completing) throws CommandSyntaxException {
        String input = context.getInput();
        int pos = 0;
        while (pos < input.length()) {
            ArgumentBuilder<S, ?> match = null;
            for (ArgumentBuilder<S, ?> child : last(context).children) {
                int end = child.type == null ? input.indexOf(' ', pos) : child.type.end(input, pos);
                if (end < 0)
                    end = input.length();
                if (completing && end == input.length())
                    return pos;
                String text = input.substring(pos, end);
                if (child.type != null || child.name.equals(text)) {
                    context.add(new ParsedCommandNode<>(child, new StringRange(pos, end)),
                            child.type == null ? null : child.type.parse(text));
                    match = child;
                    pos = end + 1;
                    break;
                }
            }
            if (match == null)
                throw new CommandSyntaxException(last(context).children.isEmpty()
                        ? "Incorrect argument for command" : "Unknown or incomplete command");
        }
        return pos;
    }

    private ArgumentBuilder<S, ?> last(CommandContext<S> context) {
        List<ParsedCommandNode<S>> nodes = context.getNodes();
        return nodes.isEmpty() ? root : nodes.get(nodes.size() - 1).node();
    }
}
