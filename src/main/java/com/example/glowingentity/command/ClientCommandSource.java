/*
 * Builds a class_2168 from a class_310, substituting fixed fallbacks for every value read from
 * client.field_1724 whenever that field is null, and answers true to every method_9259 level
 * check.
 */
package com.example.glowingentity.command;

import net.minecraft.class_2168;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_8839;
import net.minecraft.class_8935;

public class ClientCommandSource extends class_2168 {
    private final class_310 client;

    public ClientCommandSource(class_310 client) {
        // Each field_1724-derived argument is guarded on its own, so construction succeeds with a
        // null field_1724; the permission level passed is 4.
        super(client.field_1724,
                client.field_1724 != null ? client.field_1724.method_19538() : class_243.field_1353,
                client.field_1724 != null ? client.field_1724.method_5802() : class_241.field_1340,
                null, 4,
                client.field_1724 != null ? client.field_1724.method_5477().getString() : "Client",
                client.field_1724 != null ? client.field_1724.method_5476() : null,
                client.method_1576(),
                client.field_1724);
        this.client = client;
    }

    @Override
    public boolean method_9259(int level) {
        // The level argument is ignored, so any requested level passes.
        return true;
    }

    @Override
    public class_8839 method_54307(class_8935 context) {
        return super.method_9231(context);
    }
}
