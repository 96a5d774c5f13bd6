// Stand-in for Minecraft's registries handed to command registration; only passed around.
package net.minecraft;

public class class_7157 {}
