// Stand-in for Brigadier: a node matched by the parse, with its range.
package com.mojang.brigadier.context;

import com.mojang.brigadier.builder.ArgumentBuilder;

public record ParsedCommandNode<S>(ArgumentBuilder<S, ?> node, StringRange getRange) {}
