// Stand-in for Minecraft's NbtCompound: int and UUID values by key.
package net.minecraft;

import java.util.*;

public class class_2487 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }
    public int method_10550(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public void method_25927(String key, UUID value) { values.put(key, value); }
    /**
     * A missing key gives null here, where Minecraft's compound throws.
     */
    public UUID method_25926(String key) { return (UUID) values.get(key); }
    public boolean method_10545(String key) { return values.containsKey(key); }
}
