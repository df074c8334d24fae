// Stand-in for Minecraft's IntegratedServer: the server of an own world, opened to LAN or not.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public boolean published;

    public boolean method_3860() { return published; }
}
