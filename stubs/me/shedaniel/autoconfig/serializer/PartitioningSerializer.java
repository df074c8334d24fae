// Stand-in for AutoConfig's partitioning serializer: the config is kept whole by the wrapped serializer.
package me.shedaniel.autoconfig.serializer;

import me.shedaniel.autoconfig.AutoConfig;

public class PartitioningSerializer {
    public static class GlobalData {}

    public static <T> AutoConfig.Factory<T> wrap(AutoConfig.Factory<T> inner) { return inner; }
}
