// Stand-in for Minecraft's Blocks: air, lapis block, carved pumpkin.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10441 = new class_2248("lapis block");
    public static final class_2248 field_10147 = new class_2248("carved pumpkin");
}
