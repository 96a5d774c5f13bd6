// Stand-in for Minecraft's command callback context; only passed around.
package net.minecraft;

public class class_8935 {}
