// Stand-in for Minecraft's ButtonWidget: a click inside presses it; rendered under the mouse, it asks its tooltip supplier.
package net.minecraft;

/**
 * Any mouse button presses it in this stub, unlike Minecraft, which takes only the left button on
 * an active, visible widget.
 */
public class class_4185 extends class_339 {
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_5316 {
        void onTooltip(class_4185 button, class_4587 matrices, int mouseX, int mouseY);
    }

    final class_4241 onPress;
    final class_5316 tooltipSupplier;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_5316 tooltipSupplier) {
        super(x, y, width, height);
        this.onPress = onPress;
        this.tooltipSupplier = tooltipSupplier;
    }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        super.method_25394(matrices, mouseX, mouseY, delta);
        if (hovered) tooltipSupplier.onTooltip(this, matrices, mouseX, mouseY);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!isMouseOver(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }
}
