/*
 * Drives the resurrection mod through stub server and client objects. The loader runs the mod's
 * entrypoints once. Each test then builds a server whose golem is a lapis block at GOLEM with a
 * carved pumpkin above it, and three players join: Ava (the user, in survival at x 1.5 holding a
 * totem), spectator bob and survival Dan. Tests act through connect, useBlock, clicks and render,
 * then check player state, world blocks, chat messages and the strings the text renderer drew.
 */
package net.ixnotra.hardcore.resurrection;

import static example.ExampleSession.*;
import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import java.nio.file.*;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.Knot;
import net.ixnotra.hardcore.resurrection.client.Client;
import net.ixnotra.hardcore.resurrection.client.screen.ResurrectionScreen;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class ResurrectionTest {
    /**
     * JUnit makes a new instance for each test method, so these initializers give every test its
     * own server, golem and players.
     */
    final MinecraftServer server = golem(new MinecraftServer());
    /**
     * bob is the only spectator at the start, so he is the target most tests resurrect or look up;
     * Dan stays in survival.
     */
    final class_3222 user = user(server), bob = server.join("bob", class_1934.field_9219), dan = server.join("Dan", class_1934.field_9215);
    final class_310 client = class_310.method_1551();
    final class_327 text = client.field_1772;

    /**
     * Knot.launch returns at once after its first call, so the entrypoints run a single time per
     * JVM however often this is reached.
     */
    @BeforeAll
    static void launch() throws Exception { Knot.launch(); }

    /**
     * Connects Ava to this test's server, right-clicks the golem's lower block while she holds her
     * totem, and renders one frame with the mouse at 0, 0; tests that then use entry() or button()
     * call this first.
     */
    void open() {
        client.connect(server, new class_642(false), user);
        client.useBlock(GOLEM);
        client.render(0, 0);
    }

    /**
     * Returns the strings drawn in one fresh frame without the first and the last: with four
     * strings drawn, the second and third come back, and a frame of fewer than two strings makes
     * subList throw.
     */
    List<String> listed() {
        text.drawn.clear();
        client.render(0, 0);
        return text.drawn.subList(1, text.drawn.size() - 1);
    }

    @Test
    void loaderRunsBothEntrypoints() {
        assertNotNull(Main.CONFIG);
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(Main.id("ress_soul")));
        // Exactly one listener shows the use-block callback was registered once.
        assertEquals(1, UseBlockCallback.EVENT.listeners.size());
    }

    @Test
    void configIsWrittenThenRead() throws Exception {
        Path file = Path.of("config/hardcore-resurrection.json");
        // With no file, onInitialize takes the serializer's write-defaults path, so the true below
        // is the field's default.
        Files.deleteIfExists(file);
        new Main().onInitialize();
        assertTrue(Main.CONFIG.onlyGamemode);
        // Pretty printing puts a space after the colon, which the expected text includes.
        assertTrue(Files.readString(file).contains("\"onlyGamemode\": true"));
        // With the file present, the next onInitialize reads it instead of writing defaults.
        Files.writeString(file, "{\"onlyGamemode\": false}");
        new Main().onInitialize();
        assertFalse(Main.CONFIG.onlyGamemode);
        Files.delete(file);
    }

    @Test
    void partOfGolemFindsTheLowerBlock() {
        // The lapis block and the pumpkin one above it both map to the lower position; two above
        // is air and gives null.
        assertEquals(GOLEM, Main.partOfGolem(server.world, GOLEM));
        assertEquals(GOLEM, Main.partOfGolem(server.world, GOLEM.method_10086(1)));
        assertNull(Main.partOfGolem(server.world, GOLEM.method_10086(2)));
    }

    @Test
    void totemOnAGolemOpensTheScreenOnAServer() {
        // published = true makes method_3860 true, so this own world counts as opened to LAN.
        class_1132 lan = golem(new class_1132());
        lan.published = true;
        for (MinecraftServer host : List.of(server, lan)) {
            // The LAN world gets its own Ava through user(lan), since the field user belongs to
            // the dedicated server.
            client.connect(host, new class_642(false), host == server ? user : user(lan));
            // Clicking the pumpkin, one above GOLEM, must answer SUCCESS and open the screen on
            // both kinds of host.
            assertEquals(class_1269.field_5812, client.useBlock(GOLEM.method_10086(1)));
            assertInstanceOf(ResurrectionScreen.class, client.field_1755);
        }
    }

    @Test
    void noScreenInAnOwnWorldWithoutTotemOrGolem() {
        class_1132 own = golem(new class_1132());
        // A null class_642 with an unpublished own world is the case answered with a chat message
        // instead of the screen.
        client.connect(own, null, user(own));
        assertEquals(class_1269.field_5812, client.useBlock(GOLEM));
        assertEquals(List.of("Resurrection works only on a server or in a world opened to LAN."), client.field_1724.messages);
        client.connect(server, new class_642(false), user);
        // Two above GOLEM is air, not part of a golem, so the click passes.
        assertEquals(class_1269.field_5811, client.useBlock(GOLEM.method_10086(2)));
        // Called directly with the server's world instead of through the client, the listener
        // passes too.
        assertEquals(class_1269.field_5811, UseBlockCallback.EVENT.invoker().interact(user, server.world, class_1268.field_5808, new class_3965(GOLEM)));
        user.mainHand = new class_1799(null);
        assertEquals(class_1269.field_5811, client.useBlock(GOLEM));
        // None of the refused or passed clicks left a screen open.
        assertNull(client.field_1755);
    }

    @Test
    void resurrectButtonBringsTheTargetBackAtTheGolem() {
        open();
        // At x 4 Ava is four blocks from the golem along x, still close enough, unlike the 11 that
        // fails in the next test.
        user.x = 4;
        click(button("bob"));
        // The stub stack reports no totem once its count reaches 0, so this shows the totem was
        // used up.
        assertFalse(user.method_6047().method_31574(class_1802.field_8288));
        assertEquals(class_1934.field_9215, bob.gameMode);
        // bob lands on the centre of the golem's lower block: 0 + 0.5, 64, 0 + 0.5.
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(bob.x, bob.y, bob.z));
        assertEquals(class_2246.field_10124, server.world.method_8320(GOLEM).block());
        assertEquals(class_2246.field_10124, server.world.method_8320(GOLEM.method_10086(1)).block());
        assertEquals(List.of("bob has been resurrected."), user.messages);
        assertNull(entry("bob"));
    }

    @Test
    void everyFailedCheckSaysWrongAndChangesNothing() {
        client.connect(server, new class_642(false), user);
        // setTargetPos gives a screen aimed at GOLEM without any click, so its button handler can
        // be called directly with a null widget.
        ResurrectionScreen screen = Client.RESURRECTION_SCREEN.setTargetPos(GOLEM);
        // An empty compound is written as a zero count only, so the packet carries no fields at
        // all.
        class_2540 noFields = new class_2540(Unpooled.buffer());
        noFields.method_10794(new class_2487());
        // The stub networking hands this straight to the server's ress_soul receiver as if Ava had
        // sent it.
        ClientPlayNetworking.send(Main.id("ress_soul"), noFields);
        // Dan is in survival, not a spectator.
        screen.onButtonClick(null, dan.method_7334().getId());
        user.mainHand = new class_1799(null);
        screen.onButtonClick(null, bob.method_7334().getId());
        user.mainHand = new class_1799(class_1802.field_8288);
        // Only the distance changes here: x 11 is too far from the golem.
        user.x = 11;
        screen.onButtonClick(null, bob.method_7334().getId());
        user.x = 1;
        // Back within reach, but with the pumpkin removed no golem stands at GOLEM.
        server.world.method_8650(GOLEM.method_10086(1), false);
        screen.onButtonClick(null, bob.method_7334().getId());
        // One failure message per attempt: the packet without fields, Dan, the empty hand, the
        // distance and the missing pumpkin.
        assertEquals(5, user.messages.size());
        assertTrue(user.messages.stream().allMatch("The resurrection failed."::equals));
        assertEquals(class_1934.field_9219, bob.gameMode);
        assertEquals(class_2246.field_10441, server.world.method_8320(GOLEM).block());
    }

    @Test
    void listFollowsGameModeChangesJoinsAndLeaves() {
        // Cid joins before the screen opens, so he is listed at first and has to vanish when he
        // leaves.
        class_3222 cid = server.join("Cid", class_1934.field_9219);
        open();
        // The open screen must follow these changes without reopening: Dan becomes a spectator,
        // bob stops being one, Eve joins as one and Cid leaves.
        dan.method_7336(class_1934.field_9219);
        bob.method_7336(class_1934.field_9215);
        server.join("Eve", class_1934.field_9219);
        server.leave(cid);
        // A player who has left stays off the list even when his game mode changes afterwards.
        cid.method_7336(class_1934.field_9215);
        assertEquals(List.of("Dan", "Eve"), listed());
    }

    @Test
    void listShowsSpectatorsSortedAndTheUserWithoutButton() {
        // With Ava herself a spectator she is listed too, but without a button.
        user.gameMode = class_1934.field_9219;
        server.join("Cid", class_1934.field_9219);
        open();
        // bob sits between Ava and Cid, so the order ignores case; plain String order would put
        // bob last.
        assertEquals(List.of("Ava", "bob", "Cid"), listed());
        assertTrue(entry("Ava").method_25396().isEmpty());
        // Once nobody spectates, the list shows only its empty message.
        for (class_3222 player : server.method_3760().players.values()) player.method_7336(class_1934.field_9215);
        assertEquals(List.of("No player to resurrect"), listed());
    }

    @Test
    void searchFiltersIgnoringCaseAndEscapeCloses() {
        server.join("Cid", class_1934.field_9219);
        open();
        // Widget 0 is the search box; clicking it lets the typed characters reach it.
        click(widget(0));
        client.field_1755.charTyped('C', 0);
        assertEquals(List.of("Cid"), listed());
        client.field_1755.charTyped('x', 0);
        // "Cx" matches no one, and a no-match message replaces the rows.
        assertEquals(List.of("No player matches the search"), listed());
        ((class_342) widget(0)).method_1852("42");
        // The text 42 gets its own message rather than the no-match one.
        assertEquals(List.of("No player found: the answer is not always 42"), listed());
        ((class_342) widget(0)).method_1852("");
        // Key code 256 is GLFW's escape key, which closes the screen.
        client.field_1755.method_25404(256, 0, 0);
        assertNull(client.field_1755);
    }

    @Test
    void tooltipIsDrawnAfterTenTicksOfHoverOnly() throws InterruptedException {
        open();
        class_339 button = button("bob");
        // Two frames hovering the button's top-left corner at once draw no tooltip yet.
        client.render(button.field_22760, button.field_22761);
        client.render(button.field_22760, button.field_22761);
        assertFalse(text.drawn.contains("Resurrect bob"));
        // 550 ms covers ten ticks of 50 ms with some margin.
        Thread.sleep(550);
        client.render(button.field_22760, button.field_22761);
        client.render(button.field_22760, button.field_22761);
        assertTrue(text.drawn.contains("Resurrect bob"));
        client.render(0, 0);
        // Moving the mouse away removes the tooltip, leaving bob's row alone.
        assertEquals(List.of("bob"), listed());
    }
}
