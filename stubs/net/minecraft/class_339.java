// Stand-in for Minecraft's ClickableWidget: its bounds, whether the mouse is over it, its focus.
package net.minecraft;

/**
 * The mouse-over test checks bounds alone in this stub; Minecraft also requires the widget to be
 * active and visible.
 */
public abstract class class_339 implements class_364, class_6379 {
    public int field_22760, field_22761;
    protected final int width, height;
    protected boolean hovered, focused;

    public class_339(int x, int y, int width, int height) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.width = width;
        this.height = height;
    }

    public int method_25368() { return width; }
    public int method_25364() { return height; }
    public boolean method_25370() { return focused; }
    boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + width && mouseY < field_22761 + height; }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) { hovered = isMouseOver(mouseX, mouseY); }
}
