// Stand-in for Minecraft's player as the client sees it.
package net.minecraft;

public class class_742 extends class_1297 {
    public class_742(String name, double x, double y, double z) {
        super(new class_1299("player"), name, x, y, z);
    }
}
