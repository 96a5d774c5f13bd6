// Stand-in for Minecraft's client world: its entities in the order they joined, and its time in ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public final List<class_1297> entities = new ArrayList<>();
    public long time;

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 e : entities)
            if (e instanceof class_742 p)
                players.add(p);
        return players;
    }

    public long method_8510() {
        return time;
    }
}
