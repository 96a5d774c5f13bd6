// Stand-in for Minecraft's entity type, known by its identifier.
package net.minecraft;

public record class_1299(class_2960 id) {
    public class_1299(String path) { this(new class_2960(path)); }

    public static class_2960 method_5890(class_1299 type) { return type.id; }
}
