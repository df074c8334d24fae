// The host's part of an example session, run by the loader stand-in after the mod's entrypoints: a server with a golem body and
// players, the client joined as the user, and the user's input; it prints what the screen draws and what the server did.
package example;

import net.ixnotra.hardcore.resurrection.client.screen.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ExampleSession {
    public static final class_2338 GOLEM = new class_2338(0, 64, 0);

    public static <S extends MinecraftServer> S golem(S server) {
        server.world.blocks.put(GOLEM, class_2246.field_10441);
        server.world.blocks.put(GOLEM.method_10086(1), class_2246.field_10147);
        return server;
    }

    public static class_3222 user(MinecraftServer server) {
        class_3222 user = server.join("Ava", class_1934.field_9215);
        user.x = 1.5;
        user.y = 64;
        user.mainHand = new class_1799(class_1802.field_8288);
        return user;
    }

    public static class_339 widget(int index) { return (class_339) class_310.method_1551().field_1755.children.get(index); }

    public static ResurrectionScreenPlayerListEntry entry(String name) {
        for (ResurrectionScreenPlayerListEntry entry : ((ResurrectionScreenPlayerListWidget) class_310.method_1551().field_1755.children.get(1)).entries)
            if (entry.getName().equals(name)) return entry;
        return null;
    }

    public static class_339 button(String name) { return (class_339) entry(name).method_25396().get(0); }

    public static void click(class_339 widget) { class_310.method_1551().field_1755.method_25402(widget.field_22760 + 1, widget.field_22761 + 1, 0); }

    public static void main(String[] args) throws InterruptedException {
        MinecraftServer server = golem(new MinecraftServer());
        class_3222 user = user(server);
        class_3222 bob = server.join("bob", class_1934.field_9219);
        server.join("Cid", class_1934.field_9219);
        class_3222 dan = server.join("Dan", class_1934.field_9215);
        class_310 client = class_310.method_1551();
        client.connect(server, new class_642(false), user);
        System.out.println("== Ava, holding a totem, right-clicks the golem's pumpkin on a server; bob and Cid are spectators, Dan is not");
        client.useBlock(GOLEM.method_10086(1));
        client.render(0, 0);
        System.out.println("== Eve joins as a spectator, bob leaves, Dan turns spectator");
        class_3222 eve = server.join("Eve", class_1934.field_9219);
        server.leave(bob);
        dan.method_7336(class_1934.field_9219);
        client.render(0, 0);
        System.out.println("== the mouse rests on Cid's resurrect button for 12 ticks");
        class_339 cid = button("Cid");
        client.render(cid.field_22760 + 1, cid.field_22761 + 1);
        Thread.sleep(600);
        client.render(cid.field_22760 + 1, cid.field_22761 + 1);
        client.render(cid.field_22760 + 1, cid.field_22761 + 1);
        System.out.println("== typing \"e\" into the search box");
        click(widget(0));
        client.field_1755.charTyped('e', 0);
        client.render(0, 0);
        System.out.println("== clicking Eve's resurrect button");
        click(button("Eve"));
        System.out.println("Eve is in " + eve.gameMode + " mode at " + eve.x + ", " + eve.y + ", " + eve.z + "; the golem's blocks are "
                + server.world.method_8320(GOLEM).block() + " and " + server.world.method_8320(GOLEM.method_10086(1)).block()
                + "; Ava holds a totem: " + user.method_6047().method_31574(class_1802.field_8288));
        client.render(0, 0);
    }
}
