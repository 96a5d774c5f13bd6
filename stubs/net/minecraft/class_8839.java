// Stand-in for Minecraft's command source that can take a callback context.
package net.minecraft;

public interface class_8839 {
    class_8839 method_54307(class_8935 context);
}
