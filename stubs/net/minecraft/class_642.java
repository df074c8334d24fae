// Stand-in for Minecraft's ServerInfo: whether the entry is a LAN server.
package net.minecraft;

public record class_642(boolean method_2994) {}
