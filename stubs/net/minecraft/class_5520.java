// Stand-in for Minecraft's SocialInteractionsManager: told of players coming online and going offline.
package net.minecraft;

import java.util.UUID;

public class class_5520 {
    private class_310 field_26865;

    public class_5520(class_310 client) { this.field_26865 = client; }

    public void setPlayerOnline(class_640 player) {}
    public void setPlayerOffline(UUID uuid) {}
}
