/*
 * Immutable pairing of a glow colour with the tick at which it expires.
 */
package com.example.glowingentity.glow;

import net.minecraft.class_124;

public record GlowData(class_124 color, long expirationTick) {}
