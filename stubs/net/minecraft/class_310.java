// Stand-in for Minecraft's MinecraftClient: its connection, player, screen and text renderer; the host's input calls useBlock and render.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.server.MinecraftServer;

/**
 * Setting a screen initializes it at a fixed 640 by 480 in this stub, where Minecraft uses the
 * window's scaled width and height.
 */
public class class_310 {
    static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public final class_5520 socialInteractionsManager = new class_5520(this);
    public MinecraftServer server;
    class_642 serverEntry;
    float lastFrameDuration;
    long lastFrame = System.nanoTime();

    public static class_310 method_1551() { return INSTANCE; }
    public class_1132 method_1576() { return server instanceof class_1132 integrated ? integrated : null; }
    public class_642 method_1558() { return serverEntry; }
    public float method_1534() { return lastFrameDuration; }
    public class_1041 method_22683() { return new class_1041(2); }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 640, 480);
    }

    public void connect(MinecraftServer server, class_642 serverEntry, class_3222 user) {
        this.server = server;
        this.serverEntry = serverEntry;
        this.field_1755 = null;
        this.field_1724 = new class_746(new class_1937(true, server.world.blocks), user.method_7334(), new class_634(this));
        server.connect(field_1724.field_3944);
    }

    public class_1269 useBlock(class_2338 pos) {
        return UseBlockCallback.EVENT.invoker().interact(field_1724, field_1724.field_6002, class_1268.field_5808, new class_3965(pos));
    }

    public void render(int mouseX, int mouseY) {
        long now = System.nanoTime();
        lastFrameDuration = (now - lastFrame) / 50_000_000f;
        lastFrame = now;
        if (field_1755 != null) field_1755.method_25394(new class_4587(), mouseX, mouseY, 0);
    }
}
