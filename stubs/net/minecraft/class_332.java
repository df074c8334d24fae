// Stand-in for Minecraft's DrawableHelper: texts are drawn through the text renderer; fills and textures are not drawn.
package net.minecraft;

/**
 * Centered text is drawn starting at centerX in this stub, where Minecraft shifts it left by half
 * its width.
 */
public class class_332 {
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {}
    public static void method_25293(class_4587 matrices, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {}
    public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height) {}
    public static void method_27534(class_4587 matrices, class_327 renderer, class_2561 text, int centerX, int y, int color) { renderer.method_1729(matrices, text.getString(), centerX, y, color); }
    public static void method_27535(class_4587 matrices, class_327 renderer, class_2561 text, int x, int y, int color) { renderer.method_1729(matrices, text.getString(), x, y, color); }
}
