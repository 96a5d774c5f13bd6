/*
 * Tests the mod end to end: each test starts a separate JVM on StandInLoader, feeds it a script on
 * standard input and compares all it prints as one string. Scripts spawn entities, run /dglow, ask
 * for completions with tab, advance ticks, disconnect and print the world with look. In that
 * output an outlined entity shows its colour as #RRGGBB. Two tests instead call the client
 * listeners, GlowManager and ClientCommandSource directly in this JVM.
 */
package com.example.glowingentity;

import static org.junit.jupiter.api.Assertions.*;

import com.example.glowingentity.command.ClientCommandSource;
import com.example.glowingentity.glow.GlowManager;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class GlowingEntityTest {
    static final String WORLD = "spawn pig Porky 3 0 0\nspawn pig Hamlet 20 0 0\nspawn cow Bessie 2 0 0\nspawn player Steve 5 0 0";
    /**
     * Output of look when nothing glows; the leading bar joins it to the line before.
     */
    static final String LOOK = "|Player|Porky|Hamlet|Bessie|Steve";

    /** Runs the script in the stand-in client; gives its lines joined with "|". */
    static String run(String... script) throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.StandInLoader").start();
        // Closing standard input ends the script; readAllBytes then waits until the child closes
        // its standard output.
        p.getOutputStream().write(String.join("\n", script).getBytes());
        p.getOutputStream().close();
        return String.join("|", new String(p.getInputStream().readAllBytes()).lines().toList());
    }

    @Test
    void start() throws Exception {
        assertEquals("dglow", run("tab /d"));
    }

    @Test
    void duration() throws Exception {
        // Duration 0 fails the minimum of 1, so look still shows no outline.
        assertEquals("error: Integer must not be less than 1, found 0" + LOOK + "|Made 1 entities glow white for 3 seconds",
                run(WORLD, "/dglow Steve 0", "look", "/dglow Steve 3"));
    }

    @Test
    void color() throws Exception {
        // Each feedback line shrinks to its colour word: upper-case GOLD is accepted, while pink
        // and the style bold fall back to white.
        assertEquals("gold white white", run(WORLD, "/dglow Steve 2 GOLD", "/dglow Steve 2 pink", "/dglow Steve 2 bold")
                .replaceAll("Made 1 entities glow (\\w+) for 2 seconds\\|?", "$1 ").trim());
    }

    @Test
    void targetByNameGlowsWhiteForOneSecond() throws Exception {
        assertEquals("Made 1 entities glow white for 1 seconds|No matches for: Porky 2", run(WORLD, "/dglow sTEVE", "/dglow Porky 2"));
    }

    @Test
    void completions() throws Exception {
        // After a duration, r proposes red but not the style reset.
        assertEquals("@a @e @n @p @r @s|red", run("tab /dglow @", "tab /dglow X 5 r"));
    }

    @Test
    void glowShowsAndEndsOnItsTick() throws Exception {
        String pigs = "|Player|Porky glows #FF5555|Hamlet glows #FF5555|Bessie|Steve";
        // A second is 20 ticks: after 19 ticks Steve still glows #FFFFFF, and after the 20th he is
        // plain while the pigs keep #FF5555.
        assertEquals("Made 2 entities glow red for 5 seconds|Made 1 entities glow white for 1 seconds" + pigs + " glows #FFFFFF" + pigs,
                run(WORLD, "/dglow @e[type=pig] 5 red", "/dglow Steve", "tick 19", "look", "tick 1", "look"));
    }

    @Test
    void disconnect() throws Exception {
        // The five matches are the four spawned entities plus the player.
        assertEquals("Made 5 entities glow white for 9 seconds" + LOOK, run(WORLD, "/dglow @e 9", "disconnect", "look"));
    }

    @Test
    void unloadDropsThatGlowOnly() {
        new GlowingEntityClient().onInitializeClient();
        class_1297 porky = new class_742("Porky", 0, 0, 0), steve = new class_742("Steve", 0, 0, 0);
        GlowManager.getInstance().addGlow(porky.method_5667(), class_124.RED, 100);
        GlowManager.getInstance().addGlow(steve.method_5667(), class_124.RED, 100);
        ClientEntityEvents.ENTITY_UNLOAD.invoker().onUnload(porky, null);
        assertFalse(GlowManager.getInstance().isGlowing(porky.method_5667()));
        assertTrue(GlowManager.getInstance().isGlowing(steve.method_5667()));
    }

    @Test
    void clientCommandSourcePassesAnyLevel() {
        class_310 client = class_310.method_1551();
        assertTrue(new ClientCommandSource(client).method_9259(99));
        client.field_1724 = new class_746("Player", 0, 0, 0);
        assertTrue(new ClientCommandSource(client).method_9259(99));
    }

    @Test
    void selectors() throws Exception {
        // From the spawn x values, ..5 takes Player, Porky, Bessie and Steve (4), and 3..5 takes
        // Porky and Steve (2); after disconnect, @n outlines Bessie red and @p outlines the player
        // blue.
        assertEquals("2 2 1 4 2 2 3 5 2 1 2 1 1 Player glows #5555FF|Porky|Hamlet|Bessie glows #FF5555|Steve",
                run(WORLD, "/dglow @e[type=pig]", "/dglow @e[type=minecraft:pig]", "/dglow @e[name=bessie]",
                        "/dglow @e[distance=..5]", "/dglow @e[distance=5..]", "/dglow @e[distance=3..5]",
                        "/dglow @e[distance=4]", "/dglow @e[distance=far]", "/dglow @e[limit=2]", "/dglow @r",
                        "/dglow @a", "disconnect", "/dglow @n 1 red", "/dglow @p 1 blue", "look")
                        .replaceAll("Made (\\d) entities glow \\w+ for 1 seconds\\|", "$1 "));
    }
}
