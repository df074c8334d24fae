// Stand-in for Minecraft's ElementListWidget: entries in rows of itemHeight from top less the scroll; a click goes to the entry under the mouse.
package net.minecraft;

import java.util.*;

/**
 * In this stub, scroll amounts are stored without clamping, every entry is rendered whether or not
 * its row lies between top and bottom, and background and shadow settings are ignored; Minecraft
 * clamps the scroll to the list's range and draws only rows in view.
 */
public abstract class class_4265<E extends class_4265.class_4266<E>> implements class_364 {
    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        public abstract void method_25343(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
        public abstract List<? extends class_364> method_25396();

        public boolean method_25402(double mouseX, double mouseY, int button) {
            for (class_364 child : method_25396()) if (child.method_25402(mouseX, mouseY, button)) return true;
            return false;
        }
    }

    static final int ROW_WIDTH = 220;
    protected final class_310 field_22740;
    protected int field_22742, field_22743, field_19085, field_19086;
    final int itemHeight;
    double scrollAmount;
    public final List<E> entries = new ArrayList<>();
    E focused;

    public class_4265(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.field_22740 = client;
        this.itemHeight = itemHeight;
        method_25323(width, height, top, bottom);
    }

    public void method_31322(boolean renderBackground) {}
    public void method_31323(boolean renderShadows) {}

    public void method_25323(int width, int height, int top, int bottom) {
        field_22742 = width;
        field_22743 = height;
        field_19085 = top;
        field_19086 = bottom;
    }

    public double method_25341() { return scrollAmount; }
    public void method_25307(double amount) { scrollAmount = amount; }
    protected void method_25314(Collection<E> newEntries) { entries.clear(); entries.addAll(newEntries); }
    protected int method_25321(E entry) { entries.add(entry); return entries.size() - 1; }
    protected boolean method_25330(E entry) { return entries.remove(entry); }
    protected E method_25336() { return focused; }
    protected int method_25342() { return field_22742 / 2 - ROW_WIDTH / 2 + 2; }
    protected int method_25329() { return field_22742 / 2 + 124; }
    int rowTop(int index) { return field_19085 + 4 - (int) scrollAmount + index * itemHeight; }

    E entryAt(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseY - rowTop(0)) / itemHeight);
        boolean inside = mouseX >= method_25342() && mouseX < method_25342() + ROW_WIDTH && mouseY >= field_19085 && mouseY < field_19086;
        return inside && index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        E hovered = entryAt(mouseX, mouseY);
        for (int i = 0; i < entries.size(); i++)
            entries.get(i).method_25343(matrices, i, rowTop(i), method_25342(), ROW_WIDTH, itemHeight - 4, mouseX, mouseY, entries.get(i) == hovered, delta);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        if (entry == null || !entry.method_25402(mouseX, mouseY, button)) return false;
        focused = entry;
        return true;
    }
}
