/*
 * Hooks the client's player-list packet handling so that an open resurrection screen follows
 * game-mode changes. After the handler has processed a packet of the field_29137 action, each
 * listed player is looked up again. Players with the class_1934.field_9219 game mode are passed to
 * the screen as online, and all others as offline. Nothing happens unless the current screen is a
 * ResurrectionScreen.
 */
package net.ixnotra.hardcore.resurrection.mixin;

import java.util.Iterator;

import net.ixnotra.hardcore.resurrection.Main;
import net.ixnotra.hardcore.resurrection.client.screen.ResurrectionScreen;
import net.minecraft.class_1934;
import net.minecraft.class_2703;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {

    @Shadow
    private class_310 field_3690;

    /**
     * TAIL runs after the handler's own processing, so the lookups below already see the game
     * modes from this packet.
     */
    @Inject(at = @At("TAIL"), method = "onPlayerList")
    private void onPlayerList(class_2703 packet, CallbackInfo info) {
        // Only game mode updates affect which players the resurrection screen lists
        if(packet.method_11723() == class_2703.class_5893.field_29137) {
            Main.LOGGER.warn("Change Gamemode to ...");
            class_437 screen = this.field_3690.field_1755;
            // The screen is read from the shadowed client on each packet, so updates stop once the
            // screen is closed.
            if(screen instanceof ResurrectionScreen resurrectionScreen) {
                Main.LOGGER.warn("Change Gamemode to ... ...");

                Iterator<class_2703.class_2705> iterator = packet.method_11722().iterator();
                while(iterator.hasNext()) {
                    class_2703.class_2705 entry = iterator.next();

                    // The cast lets the mixin call the handler's own method, because this class
                    // becomes part of class_634 at runtime; a UUID with no entry gives null and is
                    // skipped.
                    class_640 playerListEntry = ((class_634)(Object)this).method_2871(entry.method_11726().getId());
                    if (playerListEntry == null) continue;
                    // Either branch is safe to repeat, because the widget's removal does nothing
                    // for a player who is not listed.
                    if (playerListEntry.method_2958() == class_1934.field_9219) {
                        resurrectionScreen.setPlayerOnline(playerListEntry);
                    } else {
                        resurrectionScreen.setPlayerOffline(playerListEntry.method_2966().getId());
                    }
                    Main.LOGGER.warn("Change Gamemode to " + playerListEntry.method_2958().toString());
                }
            }
        }
    }

}
