// Stand-in for Minecraft's server command source: who runs a command, and at which permission level.
package net.minecraft;

public class class_2168 implements class_8839 {
    private final int level;

    public class_2168(Object output, class_243 pos, class_241 rotation, Object world, int level, String name,
            class_2561 displayName, Object server, class_1297 entity) {
        // Only the level is kept and the other arguments are dropped; Minecraft's command source
        // stores each of them.
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }
    public class_2168 method_9231(class_8935 context) { return this; }
    public class_8839 method_54307(class_8935 context) { return method_9231(context); }
}
