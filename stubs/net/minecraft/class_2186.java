// Stand-in for Minecraft's entity argument: a selector such as @e[type=pig] or a name.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class class_2186 implements ArgumentType<class_2300> {
    public static class_2186 method_9306() { return new class_2186(); }

    public int end(String input, int start) {
        int i = start;
        for (boolean inside = false; i < input.length() && (inside || input.charAt(i) != ' '); i++)
            inside = input.charAt(i) == '[' || inside && input.charAt(i) != ']';
        return i;
    }

    public class_2300 parse(String text) throws CommandSyntaxException {
        // Checks only the text's shape and returns an empty selector; Minecraft's entity argument
        // parses every option and rejects unknown ones or bad values.
        if (!text.matches("@[aenprs](\\[.*)?|[^@\\[\\]]+"))
            throw new CommandSyntaxException("Invalid entity selector or name '" + text + "'");
        return new class_2300();
    }

    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        List<String> options = new ArrayList<>(List.of("@a", "@e", "@p", "@r", "@s"));
        class_310.method_1551().field_1687.method_18456().forEach(p -> options.add(p.method_5820()));
        options.stream().filter(o -> o.toLowerCase().startsWith(builder.getRemaining().toLowerCase())).forEach(builder::suggest);
        return builder.buildFuture();
    }
}
