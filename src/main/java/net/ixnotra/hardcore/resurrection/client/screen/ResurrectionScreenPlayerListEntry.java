/*
 * One row of the resurrection list: a player's head, their name and, for anyone but the local
 * player, a textured button that calls the parent screen's onButtonClick with this row's UUID. The
 * button's tooltip waits on timeCounter. While the button is hovered, the tooltip callback adds
 * frame time, and once the sum reaches TOOLTIP_DELAY it asks the parent to draw the wrapped text
 * on its next background pass. Each render repositions the button and resets the counter if the
 * callback did not fire, so moving the mouse away restarts the delay.
 */
package net.ixnotra.hardcore.resurrection.client.screen;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_344;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_4587;
import net.minecraft.class_5253;
import net.minecraft.class_5481;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;

public class ResurrectionScreenPlayerListEntry extends class_4265.class_4266<ResurrectionScreenPlayerListEntry> {

    /**
     * Measured in units of client.method_1534(), summed while the button is hovered.
     */
    private static final int TOOLTIP_DELAY = 10;
    /**
     * The tooltip text is wrapped to this pixel width once, in the constructor.
     */
    private static final int TOOLTIP_MAX_WIDTH = 150;

    private final class_310 client;

    private final List<class_339> children;

    private final UUID uuid;
    private final String name;
    private final Supplier<class_2960> skinTexture;

    @Nullable
    private class_4185 ressButton;

    public ResurrectionScreenPlayerListEntry(class_310 client, ResurrectionScreen parent, UUID uuid, String name, Supplier<class_2960> skinTexture) {
        this.client = client;
        this.uuid = uuid;
        this.name = name;
        this.skinTexture = skinTexture;

        ressTooltipText = new class_2588("gui.hardcore-resurrection.resurrection.tooltip.ress", name);
        ressTooltip = client.field_1772.method_1728(ressTooltipText, TOOLTIP_MAX_WIDTH);

        // The local player's own row gets no button and an empty child list, so nothing in it can
        // be clicked.
        if (!client.field_1724.method_7334().getId().equals(uuid)) {
            // Position 0,0 is a placeholder that render overwrites every frame; the 20x20 image
            // comes from a 32x64 texture, with the hovered image 20 px lower.
            this.ressButton = new class_344(
                    0,
                    0,
                    20,
                    20,
                    0,
                    0,
                    20,
                    ResurrectionScreen.ACCESS_BUTTON_TEXTURE,
                    32,
                    64,
                    (button) -> parent.onButtonClick(client.field_1724, uuid),
                    new class_4185.class_5316() {
                        @Override
                        public void onTooltip(class_4185 buttonWidget, class_4587 matrixStack, int mouseX, int mouseY) {
                            // Adds this frame's time while the button is hovered; once the sum
                            // reaches TOOLTIP_DELAY, a tooltip is queued on every later hovered
                            // frame.
                            ResurrectionScreenPlayerListEntry.this.timeCounter += client.method_1534();
                            if (ResurrectionScreenPlayerListEntry.this.timeCounter >= TOOLTIP_DELAY)
                                parent.setOnRendered(() -> renderTooltip(parent, matrixStack, ressTooltip, mouseX, mouseY));
                        }

                        public void method_37023(Consumer<class_2561> consumer) {
                            consumer.accept(ressTooltipText);
                        }
                    }, RESS_TEXT) {
            };
            this.children = ImmutableList.of(this.ressButton);
        } else {
            this.children = ImmutableList.of();
        }
    }

    @Override
    public void method_25343(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
        final int headX = x + 4;
        // The head is 24 px square and centred vertically, so an entryHeight of 36 puts it at y+6;
        // the name starts 4 px to the right of it.
        final int headY = y + (entryHeight - 24) / 2;
        final int nameX = headX + 24 + 4;

        class_332.method_25294(matrices, x, y, x+entryWidth, y+entryHeight, GRAY_COLOR);

        int textY = y + (entryHeight - client.field_1772.field_2000) / 2;

        RenderSystem.setShaderTexture(0, this.skinTexture.get());

        // Draws the same 8x8 skin region at u=8 and then at u=40, each scaled to 24x24; the second
        // pass is blended over the first.
        class_332.method_25293(matrices, headX, headY, 24, 24, 8.0F, 8.0F, 8, 8, 64, 64);
        RenderSystem.enableBlend();
        class_332.method_25293(matrices, headX, headY, 24, 24, 40.0F, 8.0F, 8, 8, 64, 64);
        RenderSystem.disableBlend();

        this.client.field_1772.method_1729(matrices, this.name, nameX, textY, WHITE_COLOR);

        if (ressButton != null) {
            float previousTimeCounter = this.timeCounter;
            // Right-aligned with a 4-px inset: an entryWidth of 220 and a button width of 20 put
            // the button at x+196.
            this.ressButton.field_22760 = x + (entryWidth - this.ressButton.method_25368() - 4);
            this.ressButton.field_22761 = y + (entryHeight - this.ressButton.method_25364()) / 2;
            this.ressButton.method_25394(matrices, mouseX, mouseY, tickDelta);
            // The tooltip callback did not run this frame, so the button is no longer hovered
            if (previousTimeCounter == this.timeCounter)
                this.timeCounter = 0;
        }

    }

    /**
     * Both child getters return the same list, so the button is the row's only child for input and
     * for selection.
     */
    public List<? extends class_364> method_25396() {
        return this.children;
    }

    public List<? extends class_6379> method_37025() {
        return this.children;
    }

    public String getName() {
        return this.name;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    static void renderTooltip(ResurrectionScreen screen, class_4587 matrices, List<class_5481> tooltip, int mouseX, int mouseY) {
        screen.method_25417(matrices, tooltip, mouseX, mouseY);
    }


    private static final class_2561 RESS_TEXT = new class_2588("gui.hardcore-resurrection.resurrection.ress");

    /**
     * Set in the constructor before the button is built, because the tooltip callbacks read it.
     */
    private class_2561 ressTooltipText;
    final List<class_5481> ressTooltip;

    /**
     * Starts at 0 and is shared by onTooltip and render to time the hover delay.
     */
    float timeCounter;

    /**
     * Opaque packed ARGB colours for the row background and the name text.
     */
    public static final int GRAY_COLOR = class_5253.class_5254.method_27764(255, 74,74,74);
    public static final int WHITE_COLOR = class_5253.class_5254.method_27764(255, 255,255,255);

}
