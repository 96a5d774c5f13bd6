// Stand-in for Minecraft's connection to a server; only passed around.
package net.minecraft;

public class class_634 {}
