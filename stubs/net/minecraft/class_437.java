// Stand-in for Minecraft's Screen: its children take clicks (the taker gets the focus) and typed characters; Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Key presses other than Escape are not passed to the focused child here, and each tooltip line is
 * drawn at the same point, where Minecraft forwards keys and stacks tooltip lines near the mouse.
 */
public class class_437 extends class_332 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789, field_22790;
    public class_327 field_22793;
    public final List<class_364> children = new ArrayList<>();
    class_364 focused;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {}
    public void method_25420(class_4587 matrices) {}
    protected <T extends class_364> T method_25429(T child) { children.add(child); return child; }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children)
            if (child.method_25402(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256) return false;
        field_22787.method_1507(null);
        return true;
    }

    public boolean charTyped(char chr, int modifiers) { return focused != null && focused.charTyped(chr, modifiers); }

    public void method_25417(class_4587 matrices, List<? extends class_5481> lines, int x, int y) {
        for (class_5481 line : lines) field_22793.method_1729(matrices, line.text(), x, y, -1);
    }
}
