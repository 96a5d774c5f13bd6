// Stand-in for Minecraft's identifier; only its path is read.
package net.minecraft;

/**
 * Holds a path only, where Minecraft's identifier keeps a namespace as well.
 */
public record class_2960(String method_12832) {}
