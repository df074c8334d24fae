// Stand-in for Minecraft's ServerPlayerEntity: teleports, and tells the clients of a game mode change.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

/**
 * Teleporting ignores yaw and pitch in this stub, which Minecraft applies to the player.
 */
public class class_3222 extends class_1657 {
    final MinecraftServer server;

    public class_3222(MinecraftServer server, GameProfile profile) {
        super(server.world, profile);
        this.server = server;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.field_6002 = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_7336(class_1934 gameMode) {
        this.gameMode = gameMode;
        server.send(class_2703.class_5893.field_29137, this);
    }
}
