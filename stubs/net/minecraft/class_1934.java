// Stand-in for Minecraft's GameMode: SURVIVAL, SPECTATOR.
package net.minecraft;

public enum class_1934 {
    field_9215("survival"), field_9219("spectator");

    final String name;

    class_1934(String name) { this.name = name; }
    public String toString() { return name; }
}
