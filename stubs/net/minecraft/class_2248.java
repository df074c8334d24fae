// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
    final String name;

    public class_2248(String name) { this.name = name; }
    public String toString() { return name; }
}
