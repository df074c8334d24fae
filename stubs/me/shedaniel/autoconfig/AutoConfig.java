// Stand-in for AutoConfig's entry point: a config class is registered with the serializer that loads it.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public class AutoConfig {
    public interface Factory<T> {
        GsonConfigSerializer<T> create(Config definition, Class<T> configClass);
    }

    public static <T> GsonConfigSerializer<T> register(Class<T> configClass, Factory<T> factory) { return factory.create(configClass.getAnnotation(Config.class), configClass); }
}
