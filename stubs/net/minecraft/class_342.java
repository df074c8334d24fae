// Stand-in for Minecraft's TextFieldWidget: a click inside focuses it; typed characters go in while it has the focus.
package net.minecraft;

import java.util.function.Consumer;

/**
 * In this stub, set text is not cut to the maximum length, typed characters are appended with no
 * valid-character filter or cursor, and background, color and tick calls do nothing, unlike
 * Minecraft's text field.
 */
public class class_342 extends class_339 {
    final class_327 textRenderer;
    String text = "";
    int maxLength = 32;
    boolean visible = true;
    Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height);
        this.textRenderer = textRenderer;
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public void method_1858(boolean drawsBackground) {}
    public void method_1862(boolean visible) { this.visible = visible; }
    public void method_1868(int color) {}
    public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }
    public String method_1882() { return text; }
    public boolean method_1885() { return visible; }
    public void method_1865() {}

    public void method_1852(String text) {
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    public boolean charTyped(char chr, int modifiers) {
        if (!focused || text.length() >= maxLength) return false;
        method_1852(text + chr);
        return true;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = visible && isMouseOver(mouseX, mouseY);
        return focused;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) { textRenderer.method_1729(matrices, text, field_22760, field_22761, -1); }
}
