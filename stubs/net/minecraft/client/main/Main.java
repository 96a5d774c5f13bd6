// Stand-in for Minecraft's game client: a world and the lines of standard input that the README lists.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.*;

public class Main {
    /**
     * Unlike Minecraft's main, which launches the game, this reads lines from standard input and
     * raises the Fabric client events by hand.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687 = new class_638();
        world.entities.add(client.field_1724 = new class_746("Player", 0, 0, 0));
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        FabricClientCommandSource source = new FabricClientCommandSource() {
            public void sendFeedback(class_2561 message) { System.out.println(message.getString()); }
            public void sendError(class_2561 message) { System.out.println("error: " + message.getString()); }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] w = line.trim().split(" +");
            try {
                switch (w[0]) {
                    case "spawn" -> {
                        double x = Double.parseDouble(w[3]), y = Double.parseDouble(w[4]), z = Double.parseDouble(w[5]);
                        world.entities.add(w[1].equals("player") ? new class_742(w[2], x, y, z)
                                : new class_1297(new class_1299(w[1]), w[2], x, y, z));
                    }
                    case "tick" -> {
                        // Each tick here bumps the world time and fires END_CLIENT_TICK at once,
                        // with no wait, where Minecraft paces ticks at twenty per second.
                        for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                            world.time++;
                            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                        }
                    }
                    case "unload" -> {
                        class_1297 e = world.entities.stream().filter(x -> x.method_5820().equals(w[1])).findFirst().get();
                        world.entities.remove(e);
                        ClientEntityEvents.ENTITY_UNLOAD.invoker().onUnload(e, world);
                    }
                    case "look" -> world.entities.forEach(e -> System.out.println(e.method_5820()
                            + (e.method_5851() ? String.format(" glows #%06X", e.method_22861()) : "")));
                    case "disconnect" -> ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
                    case "tab" -> System.out.println(String.join(" ", dispatcher.complete(line.substring(5), source)));
                    default -> {
                        if (!line.startsWith("/"))
                            throw new IllegalArgumentException("unknown line: " + line);
                        dispatcher.execute(line.substring(1), source);
                    }
                }
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }
}
