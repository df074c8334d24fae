/*
 * Holds the mod's settings under the name hardcore-resurrection; onlyGamemode is in the Server
 * category and defaults to true.
 */
package net.ixnotra.hardcore.resurrection.config;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

@Config(name = "hardcore-resurrection")
public class ModConfig extends PartitioningSerializer.GlobalData {

    @ConfigEntry.Category("Server")
    public boolean onlyGamemode = true;

}
