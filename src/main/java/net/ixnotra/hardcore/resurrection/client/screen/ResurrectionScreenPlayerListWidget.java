/*
 * Keeps the resurrection screen's scrollable list of players, built only from player-list entries
 * whose game mode equals class_1934.field_9219. update rebuilds the whole list from a set of
 * UUIDs, filters it by the current search, sorts it by name and restores the scroll position.
 * setPlayerOnline and setPlayerOffline add or drop one entry at a time as changes arrive. Each of
 * these changes calls a superclass method and edits the private players list in the same step.
 * Rendering is clipped with a scissor box that is switched on only around the superclass render.
 */
package net.ixnotra.hardcore.resurrection.client.screen;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4265;
import net.minecraft.class_4587;
import net.minecraft.class_640;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ResurrectionScreenPlayerListWidget extends class_4265<ResurrectionScreenPlayerListEntry> {
    /**
     * Passed to every entry this widget creates.
     */
    public final ResurrectionScreen parent;
    /**
     * Working copy of the shown entries; filtering and sorting happen here before it is handed to
     * the superclass.
     */
    private final List<ResurrectionScreenPlayerListEntry> players;
    /**
     * Substring that lowercased names must contain; it starts empty, and contains("") is true, so
     * at first no one is filtered out.
     */
    @Nullable
    private String currentSearch;

    public ResurrectionScreenPlayerListWidget(ResurrectionScreen parent, class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        super(client, width, height, top, bottom, itemHeight);
        this.players = Lists.newArrayList();
        this.currentSearch = "";
        this.parent = parent;
        this.method_31322(false);
        this.method_31323(false);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        double scaleFactor = this.field_22740.method_22683().method_4495();
        // Clip rendering to the list area, scaled to window pixels
        RenderSystem.enableScissor((int)(this.method_25342() * scaleFactor), (int)((this.field_22743 - this.field_19086) * scaleFactor), (int)((this.method_25329() + 6) * scaleFactor), (int)((this.field_22743 - (this.field_22743 - this.field_19086) - this.field_19085 - 4) * scaleFactor));
        super.method_25394(matrices, mouseX, mouseY, delta);
        // Turned off right after the list draws, so the clip does not cut into whatever is drawn
        // after it.
        RenderSystem.disableScissor();
    }

    /**
     * Drops UUIDs that have no player-list entry or whose game mode differs, then filters, sorts
     * and restores scrollAmount so a refresh keeps the view in place. Example: names bob, Alice
     * and carl with search "a" keep only Alice and carl, and they are sorted in that order.
     */
    public void update(Collection<UUID> uuids, double scrollAmount) {
        this.players.clear();
        Iterator<UUID> iterator = uuids.iterator();

        while(iterator.hasNext()) {
            UUID uuid = iterator.next();
            class_640 playerListEntry = this.field_22740.field_1724.field_3944.method_2871(uuid);
            if (playerListEntry != null && playerListEntry.method_2958() == class_1934.field_9219) {
                this.players.add(new ResurrectionScreenPlayerListEntry(this.field_22740, this.parent, playerListEntry.method_2966().getId(), playerListEntry.method_2966().getName(), playerListEntry::method_2968));
            }
        }

        // Filtering before sorting means only the survivors get sorted.
        this.filterPlayers();
        this.players.sort((player1, player2) -> {
            return player1.getName().compareToIgnoreCase(player2.getName());
        });
        this.method_25314(this.players);
        this.method_25307(scrollAmount);
    }

    /**
     * Tests each name lowercased with Locale.ROOT against currentSearch exactly as it was given; a
     * null search skips filtering entirely.
     */
    private void filterPlayers() {
        if (this.currentSearch != null) {
            this.players.removeIf((player) -> !player.getName().toLowerCase(Locale.ROOT).contains(this.currentSearch));
            this.method_25314(this.players);
        }
    }

    /**
     * Only stores the value; the list changes on the next update call.
     */
    public void setCurrentSearch(String currentSearch) {
        this.currentSearch = currentSearch;
    }

    /**
     * Reflects the list after the last filter, so a search that matches no one gives true.
     */
    public boolean isEmpty() {
        return this.players.isEmpty();
    }

    public void setPlayerOnline(class_640 player) {
        // Uses the same game-mode and search tests as update, but adds the entry at the end
        // without sorting, so the order stays alphabetical only until an addition.
        if (player.method_2958() == class_1934.field_9219 && player.method_2966().getName().toLowerCase(Locale.ROOT).contains(this.currentSearch)) {
            ResurrectionScreenPlayerListEntry playerListEntry = new ResurrectionScreenPlayerListEntry(this.field_22740, this.parent, player.method_2966().getId(), player.method_2966().getName(), player::method_2968);
            this.method_25321(playerListEntry);
            this.players.add(playerListEntry);
        }
    }

    /**
     * Stops at the first entry with this UUID and removes just that one; returns quietly if none
     * matches.
     */
    public void setPlayerOffline(UUID uuid) {
        Iterator<ResurrectionScreenPlayerListEntry> iterator = this.players.iterator();

        ResurrectionScreenPlayerListEntry playerListEntry;
        do {
            if (!iterator.hasNext()) {
                return;
            }

            playerListEntry = iterator.next();
        } while(!playerListEntry.getUuid().equals(uuid));

        this.method_25330(playerListEntry);
        this.players.remove(playerListEntry);
    }

    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }
}
