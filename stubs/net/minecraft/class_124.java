// Stand-in for Minecraft's chat formatting: the colours with their RGB, and styles that are no colour.
package net.minecraft;

public enum class_124 {
    BLACK(0x000000), DARK_BLUE(0x0000AA), DARK_GREEN(0x00AA00), DARK_AQUA(0x00AAAA), DARK_RED(0xAA0000),
    DARK_PURPLE(0xAA00AA), GOLD(0xFFAA00), GRAY(0xAAAAAA), DARK_GRAY(0x555555), BLUE(0x5555FF),
    GREEN(0x55FF55), AQUA(0x55FFFF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55), WHITE(0xFFFFFF),
    BOLD(null), RESET(null);

    public static final class_124 field_1068 = WHITE;
    private final Integer color;

    class_124(Integer color) { this.color = color; }

    public Integer method_532() { return color; }
    public String method_537() { return name().toLowerCase(); }

    /**
     * Matches only the exact lower-case name, unlike Minecraft, which also ignores case and
     * non-letter characters.
     */
    public static class_124 method_533(String name) {
        for (class_124 f : values())
            if (f.method_537().equals(name))
                return f;
        return null;
    }
}
