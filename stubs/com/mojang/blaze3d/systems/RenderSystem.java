// Stand-in for Minecraft's render system: the renderer is not rebuilt, so these do nothing.
package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;

public class RenderSystem {
    public static void setShaderTexture(int unit, class_2960 texture) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void enableScissor(int x, int y, int width, int height) {}
    public static void disableScissor() {}
}
