/*
 * Screen that lists players to resurrect, with a search box over a list widget, drawn on a sliced
 * panel texture. init builds or resizes the list and recreates the search box, and update feeds
 * the list the UUID collection from the client's network handler. Typing lowercases the query,
 * hands it to the list and refreshes it. A row button calls onButtonClick, which packs the chosen
 * UUID and the stored target position into an NBT tag and sends it on the "ress_soul" channel.
 * setTargetPos must run first, since target_pos starts null.
 */
package net.ixnotra.hardcore.resurrection.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import io.netty.buffer.Unpooled;

import java.util.Collection;
import java.util.Locale;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.ixnotra.hardcore.resurrection.Main;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_640;

import org.jetbrains.annotations.Nullable;

public class ResurrectionScreen extends class_437 {

    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/gui/social_interactions.png");
    public static final class_2960 ACCESS_BUTTON_TEXTURE = new class_2960("minecraft","textures/gui/accessibility.png");
    /**
     * Lets init tell the first call, which creates playerList, apart from later calls on resize,
     * which only resize it.
     */
    private Boolean initialized = false;

    private static final class_2561 TITLE_TEXT = new class_2588("gui.hardcore-resurrection.resurrection.title").method_27692(class_124.field_1067).method_27692(class_124.field_1068);
    private static final class_2561 SEARCH_TEXT = new class_2588("gui.socialInteractions.search_hint").method_27692(class_124.field_1056).method_27692(class_124.field_1080);
    private static final class_2561 EMPTY_TEXT = new class_2588("gui.hardcore-resurrection.resurrection.empty").method_27692(class_124.field_1080);
    private static final class_2561 EMPTY_TRUTH_TEXT = new class_2588("gui.hardcore-resurrection.resurrection.42_empty").method_27692(class_124.field_1080);
    private static final class_2561 EMPTY_SEARCH_TEXT = new class_2588("gui.hardcore-resurrection.resurrection.search_empty").method_27692(class_124.field_1080);

    ResurrectionScreenPlayerListWidget playerList;
    class_342 searchBox;

    /**
     * Last query passed to the list, kept lowercase, so onSearchChange can skip refreshes when the
     * query has not changed.
     */
    private String currentSearch = "";

    @Nullable
    private Runnable onRendered;

    private class_2338 target_pos = null;

    public ResurrectionScreen() {
        super(TITLE_TEXT);
    }

    public ResurrectionScreen setTargetPos(class_2338 target_pos) {
        this.target_pos = target_pos;
        return this;
    }

    /**
     * At least 52 px, otherwise the height minus 144 px of margins: height 240 gives 96, height
     * 150 gives 52.
     */
    private int getListHeight() {
        return Math.max(52, this.field_22790 - 128 - 16);
    }

    private int getRowCount() {
        // Whole 16-px rows: a height of 96 gives 6 rows, 52 gives 3.
        return getListHeight() / 16;
    }

    private int getListBottom() {
        // Starts at y=80 and ends 8 px short of the last row: 6 rows give 80+96-8=168.
        return 80 + getRowCount() * 16 - 8;
    }

    private int getPanelLeft() {
        // Centres a 238-px panel (two 117-px halves plus 4): a width of 320 gives 41.
        return (this.field_22789 - (117*2+4)) / 2;
    }

    public void method_25393() {
        if (this.searchBox != null)
            this.searchBox.method_1865();
    }

    @Override
    public void method_25420(class_4587 matrices) {
        int left = getPanelLeft()+3;

        super.method_25420(matrices);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // The panel is drawn from TEXTURE in slices: an 8-px top, one 16-px strip per row, an 8-px
        // bottom, then a 12x12 piece at left+10, y=76.
        this.method_25302(matrices, left, 64, 1, 1, 236, 8);
        int rows = getRowCount();
        for(int row = 0; row < rows; ++row)
            this.method_25302(matrices, left, 72 + 16 * row, 1, 10, 236, 16);

        this.method_25302(matrices, left, 72 + 16 * rows, 1, 27, 236, 8);
        this.method_25302(matrices, left + 10, 76, 243, 1, 12, 12);

        // Runs the deferred draw at most once, then clears it, so a tooltip must be queued again
        // on each frame to stay visible.
        if (this.onRendered != null)
            this.onRendered.run();
        this.onRendered = null;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        if (this.field_22785 != null)
            method_27534(matrices, this.field_22787.field_1772, TITLE_TEXT, field_22789 / 2, 55, -1);
        // With no rows, the message depends on the query: exactly "42" gets its own text, any
        // other query gets the no-match text, and an empty query gets the plain empty text.
        if (!this.playerList.isEmpty())
            this.playerList.method_25394(matrices, mouseX, mouseY, delta);
        else if (this.searchBox.method_1882().contentEquals("42"))
            method_27534(matrices, this.field_22787.field_1772, EMPTY_TRUTH_TEXT, field_22789 / 2, (78 + getListBottom()) / 2, -1);
        else if (!this.searchBox.method_1882().isEmpty())
            method_27534(matrices, this.field_22787.field_1772, EMPTY_SEARCH_TEXT, field_22789 / 2, (78 + getListBottom()) / 2, -1);
        else
            method_27534(matrices, this.field_22787.field_1772, EMPTY_TEXT, field_22789 / 2, (78 + getListBottom()) / 2, -1);
        // The hint replaces the box only while the box is unfocused and empty; otherwise the box
        // itself is drawn.
        if (!this.searchBox.method_25370() && this.searchBox.method_1882().isEmpty())
            method_27535(matrices, this.field_22787.field_1772, SEARCH_TEXT, this.searchBox.field_22760, this.searchBox.field_22761, -1);
        else
            this.searchBox.method_25394(matrices, mouseX, mouseY, delta);
    }

    protected void method_25426() {
        super.method_25426();
        // init runs again on resize; reusing playerList keeps its entries and scroll, and only its
        // bounds change.
        if (this.initialized) {
            this.playerList.method_25323(this.field_22789, this.field_22790, 88, getListBottom());
        } else {
            this.playerList = new ResurrectionScreenPlayerListWidget(this, this.field_22787, this.field_22789, this.field_22790, 88, getListBottom(), 36);
        }
        // The box is rebuilt on every call, so its text is copied from the old box before that box
        // is replaced.
        String previousSearch = this.searchBox != null ? this.searchBox.method_1882() : "";
        this.searchBox = new class_342(this.field_22793, getPanelLeft() + 28, 78, 196, 16, SEARCH_TEXT){};
        // Caps the query at 16 characters and sets the text colour to 0xFFFFFF.
        this.searchBox.method_1880(16);
        this.searchBox.method_1858(false);
        this.searchBox.method_1862(true);
        this.searchBox.method_1868(16777215);
        this.searchBox.method_1852(previousSearch);
        // The listener is attached after the old text is restored, so restoring the text does not
        // call onSearchChange.
        this.searchBox.method_1863(this::onSearchChange);
        this.method_25429(this.searchBox);
        this.method_25429(this.playerList);
        this.initialized = true;
        this.update();
    }

    public void update() {
        Collection<UUID> players = this.field_22787.field_1724.field_3944.method_31363();
        // Rebuilds the rows from the current UUID collection and passes the list's method_25341
        // value along with them.
        this.playerList.update(players, this.playerList.method_25341());
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // A focused box sees the click first, but its result is ignored and the click still goes
        // on to the screen and the list.
        if (this.searchBox.method_25370()) this.searchBox.method_25402(mouseX, mouseY, button);
        return super.method_25402(mouseX, mouseY, button) || this.playerList.method_25402(mouseX, mouseY, button);
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (this.searchBox.method_25404(keyCode, scanCode, modifiers))
            return true;
        else
            return this.searchBox.method_25370() && this.searchBox.method_1885() && keyCode != 256 || super.method_25404(keyCode, scanCode, modifiers);
    }

    private void onSearchChange(String currentSearch) {
        // Lowercasing with Locale.ROOT makes the compare independent of locale; typing "Alex"
        // after "alex" changes nothing and skips update.
        currentSearch = currentSearch.toLowerCase(Locale.ROOT);
        if (!currentSearch.equals(this.currentSearch)) {
            playerList.setCurrentSearch(currentSearch);
            this.currentSearch = currentSearch;
            update();
        }
    }

    public void setPlayerOnline(class_640 player) {
        this.playerList.setPlayerOnline(player);
    }

    public void setPlayerOffline(UUID uuid) {
        this.playerList.setPlayerOffline(uuid);
    }

    public void setOnRendered(@Nullable Runnable onRendered) {
        this.onRendered = onRendered;
    }

    public static class_2561 get_title(){
        return TITLE_TEXT;
    }

    /**
     * The server repeats every check, so this only packs and sends. It needs setTargetPos to have
     * run first, because a null target_pos throws here. It always returns true.
     */
    public boolean onButtonClick(class_1657 player, UUID uuid) {
        final class_2540 data = new class_2540(Unpooled.buffer());
        class_2487 tag = new class_2487();
        tag.method_25927("target_uuid", uuid);
        tag.method_10569("target_pos_x", target_pos.method_10263());
        tag.method_10569("target_pos_y", target_pos.method_10264());
        tag.method_10569("target_pos_z", target_pos.method_10260());
        data.method_10794(tag);
        ClientPlayNetworking.send(Main.id("ress_soul"), data);
        return true;
    }

}
