// Stand-in for Brigadier: offsets of a node's text in the whole input.
package com.mojang.brigadier.context;

public record StringRange(int getStart, int getEnd) {}
