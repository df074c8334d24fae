// Stand-in for Fabric API's client networking: a packet goes to the server's receiver of its channel.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ClientPlayNetworking {
    public static void send(class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        MinecraftServer server = client.server;
        ServerPlayNetworking.RECEIVERS.get(channel).receive(server, server.method_3760().method_14602(client.field_1724.method_7334().getId()), null, buf, null);
    }
}
