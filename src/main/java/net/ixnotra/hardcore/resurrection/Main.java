/*
 * Server side of a resurrection feature. At startup it loads the config and registers a receiver
 * for the "ress_soul" packet that the client screen sends. The handler unpacks a target UUID and a
 * block position from an NBT tag. On the server thread it then checks, in order: the tag is
 * complete, the target is online and a spectator, the sender holds a totem in the main hand and is
 * within 10 blocks, and the position marks a two-block golem body. Only when every check passes
 * does it remove the body, spend one totem, move the target there and set its game mode.
 */
package net.ixnotra.hardcore.resurrection;

import java.util.UUID;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.ixnotra.hardcore.resurrection.config.ModConfig;
import net.minecraft.class_156;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Main implements ModInitializer {

    public static final String MOD_ID = "hardcore-resurrection";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
    /**
     * Set in onInitialize, so it stays null until the mod initializer has run.
     */
    public static ModConfig CONFIG;

    @Override
    public void onInitialize() {
        LOGGER.info("[Fabric-Hardcore-Resurrection] is initializing.");
        // AutoConfig registers ModConfig with a partitioning Gson serializer and keeps the live
        // instance in CONFIG.
        CONFIG = AutoConfig.register(ModConfig.class, PartitioningSerializer.wrap(GsonConfigSerializer::new)).getConfig();
        registerPacketHandlers();
        LOGGER.info("[Fabric-Hardcore-Resurrection] has successfully been initialized.");
    }

    /**
     * One shared reply for every rejected request; the specific reason is only written to the log.
     */
    private static final class_2561 MESS_WRONG = new class_2588("warning.hardcore-resurrection.wrong");

    private void registerPacketHandlers() {
        // The tag is read here on the networking thread, and only the parsed tag is passed into
        // server.execute, so all world and player changes run on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(id("ress_soul"), (server, player, networkHandler, data, sender) -> {
            class_2487 tag = data.method_10798();
            server.execute(() -> {
                // Rejects a missing tag or a tag without any one of the four keys that
                // onButtonClick writes.
                if (tag == null || !tag.method_10545("target_uuid") ||  !tag.method_10545("target_pos_x") ||  !tag.method_10545("target_pos_y") ||  !tag.method_10545("target_pos_z")) {
                    LOGGER.error("Tag or element of tag was null.");
                    player.method_9203(MESS_WRONG, class_156.field_25140);
                    return;
                }
                UUID target_uuid = tag.method_25926("target_uuid");
                // Looks the UUID up among connected players; a target who is not online yields
                // null and is rejected below.
                class_3222 target = server.method_3760().method_14602(target_uuid);
                class_2338 pos = new class_2338(tag.method_10550("target_pos_x"), tag.method_10550("target_pos_y"), tag.method_10550("target_pos_z"));

                if (player == null || target == null) {
                    LOGGER.error("Can't find user or target or pos.");
                    player.method_9203(MESS_WRONG, class_156.field_25140);
                    return;
                }
                LOGGER.warn(player.toString());
                LOGGER.warn(target.toString());
                LOGGER.warn(pos.toString());

                if (!target.method_7325()) {
                    LOGGER.error("Target isn't a spectator.");
                    player.method_9203(MESS_WRONG, class_156.field_25140);
                    return;
                }

                if (!player.method_6047().method_31574(class_1802.field_8288)) {
                    LOGGER.error("User isn't holding totem.");
                    player.method_9203(MESS_WRONG, class_156.field_25140);
                    return;
                }

                // Squared distance from the requested block to the sender's block position, so
                // 10*10 means 10 blocks: offsets 6 and 8 give 36+64=100 and pass, while 11 along
                // one axis gives 121 and is refused.
                if (pos.method_10262(player.method_24515()) > 10 * 10) {
                    LOGGER.error("User is to far from target_pos.");
                    player.method_9203(MESS_WRONG, class_156.field_25140);
                    return;
                }
                // The client may have clicked either block of the body; this moves pos to the
                // lower block, which is where the target will stand.
                pos = partOfGolem(player.field_6002, pos);
                if (pos == null) {
                    LOGGER.error("Something is wrong.");
                    player.method_9203(MESS_WRONG, class_156.field_25140);
                    return;
                }

                // Remove both blocks of the golem body before bringing the target back there
                player.field_6002.method_8650(pos, false);
                player.field_6002.method_8650(pos.method_10086(1), false);
                // Takes one item from the main-hand stack, the totem checked above, and only after
                // every check has passed.
                player.method_6047().method_7934(1);

                // The 0.5 offsets centre the target on the lower block's column; y is that block's
                // own level.
                target.method_14251(
                        (class_3218) player.field_6002,
                        pos.method_10263() + 0.5,
                        pos.method_10264(),
                        pos.method_10260() + 0.5,
                        0.0F,
                        0.5F
                );

                // Sets the target's game mode to field_9215; the reply then names the target
                // through its method_5477 text.
                target.method_7336(class_1934.field_9215);
                player.method_9203(new class_2588("warning.hardcore-resurrection.successful", target.method_5477()), class_156.field_25140);
            });
        });
    }

    /**
     * Namespaces a path under MOD_ID; client and server both build the channel name with it, so
     * the names match.
     */
    public static class_2960 id(String id){
        return new class_2960(MOD_ID, id);
    }

    // Returns the lower block of the two-block golem body at or below pos, or null if there is none.
    public static class_2338 partOfGolem(class_1937 world, class_2338 pos){
        // Case where pos is the lower block: the block above it must be the upper type.
        if(   world.method_8320(pos).method_27852(class_2246.field_10441)
           && world.method_8320(pos.method_10086(1)).method_27852(class_2246.field_10147))
            return pos;
        // Case where pos is the upper block. Clicking y=65 with the lower block at y=64 fails the
        // first test and returns y=64 here.
        if(   world.method_8320(pos.method_10087(1)).method_27852(class_2246.field_10441)
           && world.method_8320(pos).method_27852(class_2246.field_10147) )
            return pos.method_10087(1);
        return null;
    }
}
