// Stand-in for Minecraft's server world; only passed around.
package net.minecraft;

public class class_3218 {}
