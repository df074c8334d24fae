// Stand-in for Minecraft's OrderedText: one line of text.
package net.minecraft;

public interface class_5481 {
    String text();
}
