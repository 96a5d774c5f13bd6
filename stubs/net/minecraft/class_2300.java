// Stand-in for Minecraft's entity selector, as the entity argument reads it.
package net.minecraft;

/**
 * Empty; Minecraft's selector keeps the parsed filters and finds the matching entities.
 */
public class class_2300 {}
