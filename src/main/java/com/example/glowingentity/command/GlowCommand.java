/*
 * Registers a client-only dglow command that resolves a target string to entities in the client
 * world and hands each one's method_5667() to GlowManager with a color and an expiration tick.
 * Brigadier's entity argument checks the target's syntax and supplies suggestions, but the
 * entities themselves come from findEntities, which re-reads the raw target text through
 * getEntities. findEntities applies its own reduced selector handling (@e, @n, @p, @r, everything
 * else as players, plus type, name, distance and limit filters) or plain player-name matching.
 * execute validates duration and color, converts seconds to ticks, and reports counts back to the
 * source.
 */
package com.example.glowingentity.command;

import com.example.glowingentity.glow.GlowManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2186;
import net.minecraft.class_2300;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7157;
import net.minecraft.class_742;

public class GlowCommand {

    private static final SuggestionProvider<FabricClientCommandSource> TARGET_SUGGESTIONS = (context, builder) -> {
        // Input is lower-cased first, so typing "@N" still gets the @n suggestion.
        String input = builder.getRemaining().toLowerCase();

        // Suggest @n if it matches what has been typed and no filter has started
        // Simple "@n".startsWith(input) check works for "", "@", "@n"
        if (!input.contains("[")) {
            if ("@n".startsWith(input)) {
                builder.suggest("@n");
            }
        }

        // Always provide the default entity argument suggestions (players, selectors)
        return class_2186.method_9306().listSuggestions(context, builder);
    };

    private static final SuggestionProvider<FabricClientCommandSource> COLOR_SUGGESTIONS = (context, builder) -> {
        String input = builder.getRemaining().toLowerCase();
        // Offers the name of each class_124 constant whose method_532() is non-null and whose
        // method_537() starts with the typed prefix, ignoring case; an empty prefix offers all of
        // them.
        for (class_124 formatting : class_124.values()) {
            if (formatting.method_532() != null) { // Check if it's a color
                String name = formatting.method_537();
                if (name.toLowerCase().startsWith(input)) {
                    builder.suggest(name);
                }
            }
        }
        return builder.buildFuture();
    };

    /**
     * Target, duration and color are nested optional arguments, and each level has its own
     * executes, so the command runs with one, two or three arguments.
     */
    public static void register(
            CommandDispatcher<FabricClientCommandSource> dispatcher,
            class_7157 registryAccess // Kept signature for compatibility with callback
    ) {
        // dglow <target> [duration] [color]; defaults are 1 second and white
        RequiredArgumentBuilder<FabricClientCommandSource, class_2300> targetNode = ClientCommandManager
                .argument("target", class_2186.method_9306())
                .suggests(TARGET_SUGGESTIONS)
                .executes(context -> execute(context, getEntities(context), 1, class_124.field_1068));

        // integer(1) rejects durations below 1 at parse time, so through this command execute
        // always receives at least 1.
        targetNode.then(ClientCommandManager.argument("duration", IntegerArgumentType.integer(1))
                .executes(context -> {
                    Collection<? extends class_1297> targets = getEntities(context);
                    int duration = IntegerArgumentType.getInteger(context, "duration");
                    return execute(context, targets, duration, class_124.field_1068);
                })
                .then(ClientCommandManager.argument("color", StringArgumentType.word())
                        .suggests(COLOR_SUGGESTIONS)
                        .executes(context -> {
                            Collection<? extends class_1297> targets = getEntities(context);
                            int duration = IntegerArgumentType.getInteger(context, "duration");
                            String colorName = StringArgumentType.getString(context, "color");
                            // An unrecognised color word does not error: getFormatting returns
                            // class_124.field_1068, the same value used when color is omitted.
                            return execute(context, targets, duration, getFormatting(colorName));
                        })));

        // dglow is the single root literal; all three executable forms hang below targetNode.
        dispatcher.register(ClientCommandManager.literal("dglow").then(targetNode));
    }

    /**
     * Instead of using the parsed class_2300 value, cuts the exact text typed for the target
     * argument out of the input by its StringRange and resolves it with findEntities; any
     * exception, including an unexpected node layout, yields an empty list, which execute reports
     * as no matches.
     */
    private static Collection<? extends class_1297> getEntities(CommandContext<FabricClientCommandSource> context) {
        try {
            // Take the raw input of the target argument to parse the selector manually
            List<? extends ParsedCommandNode<FabricClientCommandSource>> nodes = context.getNodes();
            // Fewer than two parsed nodes means no target node exists to read a range from.
            if (nodes.size() < 2)
                return List.of();

            // Index 1 should be "target" node (dglow is 0)
            StringRange range = nodes.get(1).getRange();
            // For input "dglow @e[type=pig] 5", the range of node 1 covers just "@e[type=pig]".
            String targetStr = context.getInput().substring(range.getStart(), range.getEnd());

            return findEntities(targetStr);
        } catch (Exception e) {
            return List.of();
        }
    }

    /**
     * Returns an empty list when client.field_1687 or client.field_1724 is null; otherwise text
     * starting with "@" goes through selector handling and anything else is compared against each
     * entry of method_18456().
     */
    private static Collection<? extends class_1297> findEntities(String targetStr) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null)
            return List.of();

        List<class_1297> results = new ArrayList<>();
        // Trimming first keeps leading or trailing spaces from defeating the "@" check and the
        // name comparisons.
        targetStr = targetStr.trim();

        if (targetStr.startsWith("@")) {
            // Selector parsing
            String typeSelector = targetStr.length() >= 2 ? targetStr.substring(0, 2) : targetStr;
            String filtersStr = "";

            // Filters are the text between the first "[" and the last "]": "@e[type=cow,limit=2]"
            // gives "type=cow,limit=2"; an unclosed bracket takes everything after "[", while "[]"
            // or a "]" placed before the "[" leaves filtersStr empty.
            if (targetStr.contains("[")) {
                int start = targetStr.indexOf("[") + 1;
                int end = targetStr.lastIndexOf("]");
                if (end > start) {
                    filtersStr = targetStr.substring(start, end);
                } else if (end == -1) {
                    filtersStr = targetStr.substring(start);
                }
            }

            // Type filtering default
            List<class_1297> candidates = new ArrayList<>();
            // @e and @n start from method_18112(), not from the player list.
            if (typeSelector.equals("@e") || typeSelector.equals("@n")) {
                client.field_1687.method_18112().forEach(candidates::add);
            } else {
                // @p, @a, @r, @s and anything else: all players
                client.field_1687.method_18456().forEach(candidates::add);
            }

            for (class_1297 e : candidates) {
                // @n skips client.field_1724 itself, so it can never be the nearest result.
                if (typeSelector.equals("@n") && e == client.field_1724)
                    continue;

                boolean match = true;
                if (!filtersStr.isEmpty()) {
                    // Pairs are ANDed: the first failing pair sets match to false and the break
                    // below ends the check; blank pairs, pairs without "=" and unknown keys such
                    // as limit are ignored here, limit being applied after the loop.
                    String[] pairs = filtersStr.split(",");
                    for (String pair : pairs) {
                        pair = pair.trim();
                        if (pair.isEmpty())
                            continue;
                        int eq = pair.indexOf('=');
                        if (eq == -1)
                            continue;

                        String k = pair.substring(0, eq).trim();
                        String v = pair.substring(eq + 1).trim();

                        if (k.equalsIgnoreCase("type")) {
                            String entityId = class_1299.method_5890(e.method_5864()).method_12832();
                            // The namespace before ":" is dropped and the rest compared, ignoring
                            // case, with method_12832() of the entity's type id, so
                            // "minecraft:zombie" and "zombie" test the same way.
                            String typeVal = v.contains(":") ? v.substring(v.indexOf(":") + 1) : v;
                            if (!entityId.equalsIgnoreCase(typeVal))
                                match = false;
                        } else if (k.equalsIgnoreCase("name")) {
                            String name = e.method_5477().getString();
                            // The whole value is compared ignoring case, with no quote stripping,
                            // so name="x" only matches a name that includes the quotes.
                            if (!name.equalsIgnoreCase(v))
                                match = false;
                        } else if (k.equalsIgnoreCase("distance")) {
                            // A malformed number throws inside this try and is swallowed, leaving
                            // match unchanged, so a bad distance value filters nothing.
                            try {
                                // Bounds are squared to compare with distSq, so no root is taken:
                                // distance=..5 keeps distSq up to 25, and distance=2.. drops
                                // distSq below 4.
                                double distSq = e.method_5858(client.field_1724);
                                if (v.startsWith("..")) {
                                    double max = Double.parseDouble(v.substring(2));
                                    if (distSq > max * max)
                                        match = false;
                                } else if (v.endsWith("..")) {
                                    double min = Double.parseDouble(v.substring(0, v.length() - 2));
                                    if (distSq < min * min)
                                        match = false;
                                } else if (v.contains("..")) {
                                    // For "3..10" the split gives "3" and "10", keeping distSq
                                    // from 9 through 100.
                                    String[] r = v.split("\\.\\.");
                                    double min = Double.parseDouble(r[0]);
                                    double max = Double.parseDouble(r[1]);
                                    if (distSq < min * min || distSq > max * max)
                                        match = false;
                                } else {
                                    // Exact distance, matched with a 2-block tolerance
                                    double exact = Double.parseDouble(v);
                                    // Only this exact form takes a square root; distance=10 keeps
                                    // entities whose root distance lies between 8 and 12.
                                    if (Math.abs(Math.sqrt(distSq) - exact) > 2.0)
                                        match = false;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        if (!match)
                            break;
                    }
                }

                if (match)
                    results.add(e);
            }

            // Sorting for @n / @p
            if (typeSelector.equals("@n") || typeSelector.equals("@p")) {
                // Sorting runs after filtering and before the limit, so a limit on @n or @p keeps
                // the closest entries.
                results.sort(Comparator.comparingDouble(e -> e.method_5858(client.field_1724)));
            }

            // Randomization for @r
            if (typeSelector.equals("@r") && !results.isEmpty()) {
                // @r is reduced to a single random match before the limit is read, so no limit can
                // raise it above one.
                class_1297 randomPick = results.get(new Random().nextInt(results.size()));
                results.clear();
                results.add(randomPick);
            }

            // Apply Limit
            int limit = -1;
            // Only the first pair starting with limit= counts; a non-numeric value throws, is
            // swallowed, and leaves limit at -1.
            if (filtersStr.contains("limit=")) {
                try {
                    // Find limit=X
                    for (String p : filtersStr.split(",")) {
                        if (p.trim().startsWith("limit=")) {
                            limit = Integer.parseInt(p.split("=")[1].trim());
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Without a limit, @n and @p return one entity, while @e, @a and the rest stay
            // unlimited; limit=2 on five @e matches keeps the first two in candidate order, since
            // @e is not sorted.
            if (limit == -1 && (typeSelector.equals("@n") || typeSelector.equals("@p")))
                limit = 1;

            // Zero or negative limits fail the > 0 test and leave results whole.
            if (limit > 0 && results.size() > limit) {
                results = new ArrayList<>(results.subList(0, limit));
            }

        } else {
            // Name matching against display name or scoreboard name
            for (class_742 p : client.field_1687.method_18456()) {
                String name = p.method_5477().getString();
                String scoreboardName = p.method_5820();

                // A player matches when either its method_5477() text or its method_5820() equals
                // the whole trimmed target, ignoring case; several players can match.
                if (name.equalsIgnoreCase(targetStr) || scoreboardName.equalsIgnoreCase(targetStr)) {
                    results.add(p);
                }
            }
        }
        return results;
    }

    private static class_124 getFormatting(String name) {
        // A null lookup and a result whose method_532() is null both fall back to
        // class_124.field_1068, so this never returns null.
        class_124 f = class_124.method_533(name.toLowerCase());
        if (f == null || f.method_532() == null) {
            return class_124.field_1068;
        }
        return f;
    }

    /**
     * Returns 1 on success and 0 on each rejection; duration and color are checked before the
     * world, so bad arguments report an error even when client.field_1687 is null.
     */
    private static int execute(CommandContext<FabricClientCommandSource> context,
            Collection<? extends class_1297> targetEntities, int duration, class_124 color) {
        if (duration <= 0) {
            context.getSource().sendError(class_2561.method_43470("Duration must be a positive integer."));
            return 0;
        }

        if (color == null || color.method_532() == null) {
            context.getSource().sendError(class_2561.method_43470("Invalid color value."));
            return 0;
        }

        class_310 client = class_310.method_1551();
        // Returns 0 here without sending any message.
        if (client.field_1687 == null || client.field_1724 == null)
            return 0;

        if (targetEntities == null || targetEntities.isEmpty()) {
            // Echoes everything after the first space: "dglow @e[type=cow] 5" prints "No matches
            // for: @e[type=cow] 5", and input with no space prints "target".
            context.getSource()
                    .sendFeedback(class_2561.method_43470("No matches for: "
                            + (context.getInput().contains(" ") ? context.getInput().split(" ", 2)[1] : "target")));
            return 0;
        }

        // Seconds become ticks at 20 per second, added to method_8510(): 5 seconds at tick 1000
        // gives 1100. The 20L makes the multiply happen in long.
        long expirationTick = client.field_1687.method_8510() + (duration * 20L);

        for (class_1297 entity : targetEntities) {
            // Every target of one call shares the same color and expirationTick.
            GlowManager.getInstance().addGlow(entity.method_5667(), color, expirationTick);
        }

        // The count is targetEntities.size(), and the wording stays "entities" and "seconds" even
        // for a count or duration of one.
        context.getSource().sendFeedback(class_2561.method_43470(
                "Made " + targetEntities.size() + " entities glow " + color.method_537() + " for " + duration
                        + " seconds"));
        return 1;
    }
}
