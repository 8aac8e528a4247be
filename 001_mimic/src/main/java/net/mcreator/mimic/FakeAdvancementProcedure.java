/*
 * Now and then, on a server level tick, announces to the whole server that a chosen player earned
 * a vanilla advancement, without granting it. onWorldTick rolls the chance, picks an allowed
 * player in that level, and takes an unused path from the pool for that player's dimension.
 * getAdvancement resolves it, and broadcastFakeAdvancement builds a chat line styled after the
 * advancement's frame and plays a sound at each allowed player. USED_ADVANCEMENTS is static, so it
 * is shared by every level and lasts only as long as the running server.
 */
package net.mcreator.mimic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class FakeAdvancementProcedure {

    /**
     * One generator is shared across all levels and calls.
     */
    private static final Random RANDOM = new Random();
    private static final double CHANCE = 0.00009; // 0.009%
    // no repeated advancement
    private static final Set<String> USED_ADVANCEMENTS = new HashSet<>();
    
    // Pools
    private static final String[] OVERWORLD_POOL = {
            "story/mine_diamond",
            "story/enchant_item",
            "story/follow_ender_eye",
            "story/enter_the_nether",
            "adventure/monster_hunter",
            "adventure/hero_of_the_village",
            "adventure/totem_of_undying",
            "adventure/very_very_frightening",
            "adventure/sniper_duel",
            "adventure/arbalistic",
            "adventure/summon_iron_golem",
            "adventure/sleep_in_bed",
            "adventure/kill_all_mobs",
            "adventure/adventuring_time"
    };

    private static final String[] NETHER_POOL = {
            "nether/return_to_sender",
            "nether/create_full_beacon",
            "nether/netherite_armor",
            "nether/uneasy_alliance",
            "nether/all_effects",
            "nether/create_beacon",
            "nether/fast_travel",
            "nether/obtain_blaze_rod",
            "nether/find_fortress",
            "nether/obtain_ancient_debris",
            "nether/explore_nether"
    };

    private static final String[] END_POOL = {
            "end/kill_dragon",
            "end/elytra",
            "end/levitate",
            "end/enter_end_gateway",
            "end/find_end_city",
            "end/dragon_egg",
            "end/respawn_dragon"
    };

    /**
     * Runs once per level per tick at END; each loaded server level rolls its own chance, so more
     * loaded dimensions mean more chances.
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.level.m_5776_()) return;
        if (!(event.level instanceof ServerLevel world)) return;

        if (RANDOM.nextDouble() >= CHANCE) return;

        // get TARGET
        // only players allowed by CopyskinplayerAdvancement
        List<ServerPlayer> eligiblePlayers = new ArrayList<>();
        // Only players in the ticking level are considered, so the target and the sound listeners
        // all come from that one dimension.
        for (ServerPlayer player : world.m_6907_()) {
            if (CopyskinplayerAdvancement.canRun(player)) {
                eligiblePlayers.add(player);
            }
        }
        
        if (eligiblePlayers.isEmpty()) return;

        // Pick a player
        ServerPlayer target = eligiblePlayers.get(RANDOM.nextInt(eligiblePlayers.size()));

        // Determine dimension pool
        String[] pool = getPoolForDimension(target.m_9236_().m_46472_());
        // Dimensions other than the three known ones yield null and end the attempt.
        if (pool == null || pool.length == 0) return;

        // choose advancement
        List<String> available = new ArrayList<>();
        for (String path : pool) {
            if (!USED_ADVANCEMENTS.contains(path)) {
                available.add(path);
            }
        }

        // nothing left, exit
        if (available.isEmpty()) return;

        // A path is marked used before its lookup, so one whose lookup fails or lacks display data
        // is still never picked again.
        String selectedPath = available.get(RANDOM.nextInt(available.size()));
        
        // add to used advancement
        USED_ADVANCEMENTS.add(selectedPath);

        // make sure advancement exists
        Advancement selectedAdv = getAdvancement(world, selectedPath);
        // Advancements without display data can't supply a title or frame, so they are skipped.
        if (selectedAdv == null || selectedAdv.m_138320_() == null) return;

        // Send Fake Message
        broadcastFakeAdvancement(world, target, selectedAdv, eligiblePlayers);
    }

    /**
     * Keys are compared by reference against the three built-in dimension keys.
     */
    private static String[] getPoolForDimension(ResourceKey<Level> dimension) {
        if (dimension == Level.f_46428_) return OVERWORLD_POOL;
        if (dimension == Level.f_46429_) return NETHER_POOL;
        if (dimension == Level.f_46430_) return END_POOL;
        return null;
    }

    /**
     * Any exception during lookup is turned into null so the tick handler can simply skip.
     */
    private static Advancement getAdvancement(ServerLevel world, String path) {
        try {
            return world.m_7654_().m_129889_().m_136041_(new ResourceLocation("minecraft", path));
        } catch (Exception e) {
            return null;
        }
    }

    private static void broadcastFakeAdvancement(ServerLevel world, ServerPlayer target, Advancement advancement, List<ServerPlayer> players) {
        String playerName = target.m_7755_().getString();
        // The title is copied because the colour styling below would otherwise be applied to the
        // advancement's own component.
        MutableComponent advTitle = advancement.m_138320_().m_14977_().m_6881_(); // copy of the advancement title
        FrameType frame = advancement.m_138320_().m_14992_();

        MutableComponent message = Component.m_237113_(playerName);

        // CHALLENGE frames get purple text and a louder sound; every other frame gets green text
        // and a quieter, higher-pitched sound.
        if (frame == FrameType.CHALLENGE) {
            message.m_130946_(" has completed the challenge ");

            message.m_7220_(Component.m_237113_("[").m_130940_(ChatFormatting.LIGHT_PURPLE));
            message.m_7220_(advTitle.m_130940_(ChatFormatting.LIGHT_PURPLE));
            message.m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.LIGHT_PURPLE));

            // Sound effect
            playSound(world, players, SoundEvents.f_12496_, 1.0f, 1.0f);
        } else {
            message.m_130946_(" has made the advancement ");

            message.m_7220_(Component.m_237113_("[").m_130940_(ChatFormatting.GREEN));
            message.m_7220_(advTitle.m_130940_(ChatFormatting.GREEN));
            message.m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.GREEN));

            // sound effect
            playSound(world, players, SoundEvents.f_12275_, 0.5f, 1.2f);
        }

        // send message to all players
        world.m_7654_().m_6846_().m_240416_(message, false);
    }

    private static void playSound(ServerLevel world, List<ServerPlayer> players, SoundEvent sound, float volume, float pitch) {
        for (ServerPlayer p : players) {
            // Played with a null player on the MASTER source at each listed player's own position.
            world.m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(), sound, SoundSource.MASTER, volume, pitch);
        }
    }
}
