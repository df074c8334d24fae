// Stand-in for Minecraft's Text: its string; formatting is not drawn.
package net.minecraft;

public interface class_2561 {
    String getString();

    default class_2561 method_27692(class_124 formatting) { return this; }
}
