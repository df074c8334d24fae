// Stand-in for AutoConfig's gson serializer: loads config/<name>.json, or writes the defaults there on the first start.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T> {
    final Path path;
    final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = Path.of("config", definition.name() + ".json");
        this.configClass = configClass;
    }

    /**
     * Each call reads the file again, or writes defaults when it is missing, whereas AutoConfig's
     * holder hands back the instance loaded at registration.
     */
    public T getConfig() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(path)) return gson.fromJson(Files.readString(path), configClass);
            T config = configClass.getConstructor().newInstance();
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
            return config;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + path, e);
        }
    }
}
