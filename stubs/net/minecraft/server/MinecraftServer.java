// Stand-in for Minecraft's server: one world, the online players, and the clients it tells of joins, leaves and game mode changes.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.*;

/**
 * Tasks given to execute run at once on the caller's thread in this stub, where Minecraft queues
 * them for the server thread unless already on it.
 */
public class MinecraftServer {
    public final class_3218 world = new class_3218();
    final class_3324 playerManager = new class_3324();
    final List<class_634> clients = new ArrayList<>();

    public class_3324 method_3760() { return playerManager; }
    public void execute(Runnable task) { task.run(); }

    public class_3222 join(String name, class_1934 gameMode) {
        class_3222 player = new class_3222(this, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        player.gameMode = gameMode;
        playerManager.players.put(player.method_7334().getId(), player);
        send(class_2703.class_5893.ADD_PLAYER, player);
        return player;
    }

    public void leave(class_3222 player) {
        playerManager.players.remove(player.method_7334().getId());
        send(class_2703.class_5893.REMOVE_PLAYER, player);
    }

    public void connect(class_634 client) {
        clients.add(client);
        client.onPlayerList(packet(class_2703.class_5893.ADD_PLAYER, playerManager.players.values()));
    }

    public void send(class_2703.class_5893 action, class_3222 player) {
        for (class_634 client : clients) client.onPlayerList(packet(action, List.of(player)));
    }

    static class_2703 packet(class_2703.class_5893 action, Collection<class_3222> players) {
        return new class_2703(action, players.stream().map(player -> new class_2703.class_2705(player.method_7334(), player.gameMode)).toList());
    }
}
