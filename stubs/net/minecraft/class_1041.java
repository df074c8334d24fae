// Stand-in for Minecraft's Window: its scale factor.
package net.minecraft;

public record class_1041(double method_4495) {}
