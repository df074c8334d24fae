// Stand-in for Minecraft's TexturedButtonWidget: a button drawn from a texture (not drawn here).
package net.minecraft;

public class class_344 extends class_4185 {
    public class_344(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture, int textureWidth, int textureHeight, class_4185.class_4241 onPress, class_4185.class_5316 tooltipSupplier, class_2561 message) {
        super(x, y, width, height, message, onPress, tooltipSupplier);
    }
}
