// Stand-in for Minecraft's client world: its entities in the order they joined, and its time in ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public final List<class_1297> entities = new ArrayList<>();
    public long time;

    public Iterable<class_1297> method_18112() { return entities; }
    public long method_8510() { return time; }

    public List<class_742> method_18456() {
        return entities.stream().filter(e -> e instanceof class_742).map(e -> (class_742) e).toList();
    }
}
