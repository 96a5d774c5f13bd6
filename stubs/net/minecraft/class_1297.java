// Stand-in for Minecraft's entity: a type, a name and a position in the world.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1299 type;
    private final String name;
    private final class_243 pos;

    public class_1297(class_1299 type, String name, double x, double y, double z) {
        this.type = type;
        this.name = name;
        this.pos = new class_243(x, y, z);
    }

    public UUID method_5667() { return uuid; }
    public class_1299 method_5864() { return type; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_2561 method_5476() { return method_5477(); }
    public String method_5820() { return name; }
    public class_243 method_19538() { return pos; }
    public class_241 method_5802() { return class_241.field_1340; }

    public double method_5858(class_1297 other) {
        double dx = pos.x() - other.pos.x(), dy = pos.y() - other.pos.y(), dz = pos.z() - other.pos.z();
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Always false here, while Minecraft reports whether the entity glows; the outline colour
     * below is likewise always white.
     */
    public boolean method_5851() { return false; } // is it glowing
    public int method_22861() { return 0xFFFFFF; } // its outline colour
}
