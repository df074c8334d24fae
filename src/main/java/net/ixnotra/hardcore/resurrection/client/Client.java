/*
 * Client entry point that hooks block use. Right-clicking one of the golem body blocks with a
 * totem in the main hand opens the shared resurrection screen for that position, or shows a
 * warning when onServer() is false. Any other use passes through untouched.
 */
package net.ixnotra.hardcore.resurrection.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.ixnotra.hardcore.resurrection.Main;
import net.ixnotra.hardcore.resurrection.client.screen.ResurrectionScreen;
import net.minecraft.class_1269;
import net.minecraft.class_156;
import net.minecraft.class_1802;
import net.minecraft.class_239;
import net.minecraft.class_2588;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class Client implements ClientModInitializer {

    /**
     * One screen instance is reused for every opening, so its search text and list survive between
     * uses; setTargetPos is called just before each opening.
     */
    public static final ResurrectionScreen RESURRECTION_SCREEN = new ResurrectionScreen();

    @Override
    public void onInitializeClient() {
        registerEvents();
    }

    /**
     * Uses the in-process server's method_3860 when one exists; otherwise it negates method_2994
     * of the method_1558 entry, and it falls back to false when neither exists.
     */
    private Boolean onServer() {
        if (class_310.method_1551().method_1576() != null)
            return class_310.method_1551().method_1576().method_3860();
        else if (class_310.method_1551().method_1558() != null)
            return !class_310.method_1551().method_1558().method_2994();
        return false;
    }

    private void registerEvents() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Returning field_5811 lets normal handling continue; the checks only go further in
            // the client world and on block hits.
            if (  !world.method_8608()
                  || !hitResult.method_17783().equals(class_239.class_240.field_1332)
                  || player.method_6047() == null
                  || !player.method_6047().method_31574(class_1802.field_8288)
                  || Main.partOfGolem(world, hitResult.method_17777()) == null
            ) return class_1269.field_5811;
            if(!onServer()){
                player.method_9203(new class_2588("warning.hardcore-resurrection.local"), class_156.field_25140);
                // Both outcomes return field_5812, which consumes the click so the block's normal
                // use does not also run.
                return class_1269.field_5812;
            }
            class_310.method_1551().method_1507(RESURRECTION_SCREEN.setTargetPos(hitResult.method_17777()));
            return class_1269.field_5812;
        });
    }
}
