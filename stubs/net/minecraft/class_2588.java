// Stand-in for Minecraft's TranslatableText: the key's text from the mods' assets/<id>/lang/en_us.json, %s filled from the args.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.loader.Knot;

public class class_2588 implements class_2561 {
    static final Map<String, String> LANG = new HashMap<>();
    static {
        // Only the mods' en_us.json files are read, so Minecraft's own keys and other languages
        // fall back to the key text.
        Knot.MODS.forEach(mod -> {
            InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (in != null) LANG.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        });
    }

    final String key;
    final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getString() {
        return String.format(LANG.getOrDefault(key, key), Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray());
    }
}
