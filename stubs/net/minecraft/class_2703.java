// Stand-in for Minecraft's PlayerListS2CPacket: an action on some player list entries.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.List;

public record class_2703(class_5893 method_11723, List<class_2705> method_11722) {
    public enum class_5893 { ADD_PLAYER, field_29137, REMOVE_PLAYER }

    public record class_2705(GameProfile method_11726, class_1934 gameMode) {}
}
