// Stand-in for Minecraft's PlayerManager: the online players by UUID.
package net.minecraft;

import java.util.*;

public class class_3324 {
    public final Map<UUID, class_3222> players = new LinkedHashMap<>();

    public class_3222 method_14602(UUID uuid) { return players.get(uuid); }
}
