// Stand-in for Minecraft's World: blocks by position; a client's world shares its server's blocks.
package net.minecraft;

import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2248> blocks;
    final boolean client;

    public class_1937(boolean client, Map<class_2338, class_2248> blocks) {
        this.client = client;
        this.blocks = blocks;
    }

    public class_2680 method_8320(class_2338 pos) { return new class_2680(blocks.getOrDefault(pos, class_2246.field_10124)); }
    public boolean method_8650(class_2338 pos, boolean move) { return blocks.remove(pos) != null; }
    public boolean method_8608() { return client; }
}
