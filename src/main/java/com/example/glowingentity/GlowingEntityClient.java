/*
 * Wires the client side together at startup: the GlowManager singleton is ticked at the end of
 * every client tick, told about each unloading entity, and cleared on disconnect.
 * GlowCommand.register is hooked onto the client command callback, so the command exists without
 * any code in the common initializer.
 */
package com.example.glowingentity;

import com.example.glowingentity.command.GlowCommand;
import com.example.glowingentity.glow.GlowManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class GlowingEntityClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Register tick event
        ClientTickEvents.END_CLIENT_TICK.register(GlowManager.getInstance()::tick);

        // Forget entities when they unload
        ClientEntityEvents.ENTITY_UNLOAD.register((entity, world) -> {
            // The whole entity object is passed here, while GlowCommand hands addGlow only
            // entity.method_5667().
            GlowManager.getInstance().onEntityLeave(entity);
        });

        // Register disconnect callback
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            GlowManager.getInstance().clear();
        });

        // Register commands
        ClientCommandRegistrationCallback.EVENT.register(GlowCommand::register);
    }
}
