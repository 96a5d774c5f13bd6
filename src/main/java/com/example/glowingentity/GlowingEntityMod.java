/*
 * Empty common entry point; the shown registrations live in GlowingEntityClient.
 */
package com.example.glowingentity;

import net.fabricmc.api.ModInitializer;

public class GlowingEntityMod implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
