/*
 * Forwards the social-interactions manager's online and offline calls to the resurrection screen
 * while it is the current screen. Both hooks run at TAIL, after the manager's own method has
 * finished.
 */
package net.ixnotra.hardcore.resurrection.mixin;

import java.util.UUID;

import net.ixnotra.hardcore.resurrection.client.screen.ResurrectionScreen;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_5520;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5520.class)
public class SocialInteractionsManagerMixin {

    @Shadow
    private class_310 field_26865;

    /**
     * Passes the player entry unchanged; any game-mode or search filtering is left to the screen.
     */
    @Inject(at = @At("TAIL"), method = "setPlayerOnline")
    private void setPlayerOnline(class_640 player, CallbackInfo info) {
        class_437 screen = this.field_26865.field_1755;
        if(screen instanceof ResurrectionScreen resurrectionScreen) {
            resurrectionScreen.setPlayerOnline(player);
        }

    }

    /**
     * Only the UUID is passed on, because that is all the manager's method receives.
     */
    @Inject(at = @At("TAIL"), method = "setPlayerOffline")
    private void setPlayerOffline(UUID uuid, CallbackInfo info) {
        class_437 screen = this.field_26865.field_1755;
        if(screen instanceof ResurrectionScreen resurrectionScreen) {
            resurrectionScreen.setPlayerOffline(uuid);
        }

    }

}
