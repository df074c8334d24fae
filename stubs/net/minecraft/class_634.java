// Stand-in for Minecraft's ClientPlayNetworkHandler: the client's player list, kept by the server's player list packets.
package net.minecraft;

import java.util.*;

/**
 * Packets are applied at once on the calling thread in this stub, where Minecraft first moves them
 * to the client thread.
 */
public class class_634 {
    private class_310 field_3690;
    final Map<UUID, class_640> entries = new LinkedHashMap<>();

    public class_634(class_310 client) { this.field_3690 = client; }

    public class_640 method_2871(UUID uuid) { return entries.get(uuid); }
    public Collection<UUID> method_31363() { return entries.keySet(); }

    public void onPlayerList(class_2703 packet) {
        for (class_2703.class_2705 entry : packet.method_11722()) {
            UUID uuid = entry.method_11726().getId();
            switch (packet.method_11723()) {
                case ADD_PLAYER -> {
                    class_640 playerListEntry = new class_640(entry.method_11726(), entry.gameMode());
                    entries.put(uuid, playerListEntry);
                    field_3690.socialInteractionsManager.setPlayerOnline(playerListEntry);
                }
                case REMOVE_PLAYER -> {
                    entries.remove(uuid);
                    field_3690.socialInteractionsManager.setPlayerOffline(uuid);
                }
                case field_29137 -> entries.computeIfPresent(uuid, (id, known) -> { known.gameMode = entry.gameMode(); return known; });
            }
        }
    }
}
