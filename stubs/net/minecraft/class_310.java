// Stand-in for Minecraft's game client: the one instance, its world and player.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_746 field_1724;

    public static class_310 method_1551() { return INSTANCE; }

    /**
     * Always null in this stub, unlike Minecraft, where it returns the integrated server while one
     * runs.
     */
    public Object method_1576() { return null; }
}
