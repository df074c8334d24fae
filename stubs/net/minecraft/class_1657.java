// Stand-in for Minecraft's PlayerEntity: a profile, a world and position, a game mode, the main-hand stack and the messages received.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;

public class class_1657 {
    public class_1937 field_6002;
    final GameProfile profile;
    public double x, y, z;
    public class_1934 gameMode = class_1934.field_9215;
    public class_1799 mainHand = new class_1799(null);
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, GameProfile profile) {
        this.field_6002 = world;
        this.profile = profile;
    }

    public class_1799 method_6047() { return mainHand; }
    public boolean method_7325() { return gameMode == class_1934.field_9219; }
    public GameProfile method_7334() { return profile; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_2561 method_5477() { return profile::getName; }
    public String toString() { return profile.getName(); }

    /**
     * Stores and prints the text; Minecraft sends it to the player's client instead.
     */
    public void method_9203(class_2561 message, UUID sender) {
        messages.add(message.getString());
        System.out.println("[" + profile.getName() + " reads] " + message.getString());
    }
}
