// Stand-in for Brigadier: parses a line against the registered tree, runs or completes it.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;
import java.util.TreeSet;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    /**
     * Returns nothing, whereas Brigadier's register returns the built command node.
     */
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, input);
        parse(context, false);
        if (last(context).command == null)
            throw new CommandSyntaxException("Unknown or incomplete command");
        return last(context).command.run(context);
    }

    /** The completions of the input's last word. */
    public List<String> complete(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, input);
        int start = parse(context, true);
        TreeSet<String> found = new TreeSet<>();
        for (ArgumentBuilder<S, ?> child : last(context).children) {
            SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
            if (child.type == null && child.name.startsWith(builder.getRemaining()))
                found.add(child.name);
            else if (child.type != null)
                found.addAll((child.suggestions != null ? child.suggestions.getSuggestions(context, builder)
                        : child.type.listSuggestions(context, builder)).join().list());
        }
        return List.copyOf(found);
    }

    /** Matches node after node; when completing, stops before the last word. */
    private int parse(CommandContext<S> context, boolean completing) throws CommandSyntaxException {
        String input = context.getInput();
        int pos = 0;
        next: while (pos < input.length()) {
            for (ArgumentBuilder<S, ?> child : last(context).children) {
                int end = (child.type != null ? child.type : StringArgumentType.word()).end(input, pos);
                if (completing && end == input.length())
                    return pos;
                String text = input.substring(pos, end);
                // The first argument child in registration order takes any text, and its parse
                // error is thrown at once; Brigadier tries every sibling, keeps their errors and
                // prefers a matching literal.
                if (child.type != null || child.name.equals(text)) {
                    context.add(new ParsedCommandNode<>(child, new StringRange(pos, end)),
                            child.type == null ? null : child.type.parse(text));
                    pos = end + 1;
                    continue next;
                }
            }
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
