// Stand-in for Minecraft's PlayerListEntry: a profile and its game mode.
package net.minecraft;

import com.mojang.authlib.GameProfile;

/**
 * The skin is always Steve's here; Minecraft loads each player's own.
 */
public class class_640 {
    final GameProfile profile;
    class_1934 gameMode;

    public class_640(GameProfile profile, class_1934 gameMode) {
        this.profile = profile;
        this.gameMode = gameMode;
    }

    public GameProfile method_2966() { return profile; }
    public class_1934 method_2958() { return gameMode; }
    public class_2960 method_2968() { return new class_2960("minecraft", "textures/entity/steve.png"); }
}
