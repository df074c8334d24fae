// Stand-in for Minecraft's ClientPlayerEntity: its network handler; its main hand is its server-side player's.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public final class_634 field_3944;

    public class_746(class_1937 world, GameProfile profile, class_634 networkHandler) {
        super(world, profile);
        this.field_3944 = networkHandler;
    }

    public class_1799 method_6047() { return class_310.method_1551().server.method_3760().method_14602(profile.getId()).method_6047(); }
}
