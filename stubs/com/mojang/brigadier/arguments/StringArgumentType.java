// Stand-in for Brigadier: one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record StringArgumentType() implements ArgumentType<String> {
    /**
     * Here a word is any text up to a space; Brigadier's word() stops at the first character other
     * than a digit, a letter, _, -, . or +.
     */
    public static StringArgumentType word() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
    public String parse(String text) { return text; }
}
