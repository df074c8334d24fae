// Stand-in for Minecraft's TextRenderer: each text drawn is written out with its position and kept in drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;
    public final List<String> drawn = new ArrayList<>();

    public List<class_5481> method_1728(class_2561 text, int width) { return List.of(text::getString); }

    public int method_1729(class_4587 matrices, String text, int x, int y, int color) {
        drawn.add(text);
        System.out.println("  draw \"" + text + "\" at " + x + "," + y);
        return x;
    }
}
