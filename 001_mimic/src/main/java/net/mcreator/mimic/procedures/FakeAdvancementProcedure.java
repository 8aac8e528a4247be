/*
 * Every now and then announces to all players a made-up advancement for a randomly chosen eligible
 * player. onWorldTick rolls the chance once per server level tick, gathers players in that level
 * who pass CopyskinplayerAdvancement.canRun, picks one, and draws an unused advancement path from
 * the pool for that player's dimension. The advancement is looked up from the server by path, then
 * broadcastFakeAdvancement builds a vanilla-style chat line and plays a sound at each eligible
 * player. A static set shared by all levels records paths already used.
 */
package net.mcreator.mimic.procedures;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.mcreator.mimic.CopyskinplayerAdvancement;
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

    private static final Random RANDOM = new Random();
    /**
     * Rolled per level on each END-phase tick, so every loaded dimension gets its own independent
     * roll.
     */
    private static final double CHANCE = 0.00001;

    /**
     * Only add and contains are used on it, so each path is announced at most once while this
     * static set lives; it is not saved with the world.
     */
    private static final Set<String> USED_ADVANCEMENTS = new HashSet<>();

    // ------------------- OVERWORLD -------------------
    private static final String[] OVERWORLD_POOL = {
            "story/mine_diamond",
            "story/enchant_item",
            "story/follow_ender_eye",
            "story/enter_the_nether",
            "adventure/kill_a_mob",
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

    // ------------------- NETHER -------------------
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
            "nether/netherite_armor",
            "nether/explore_nether"
    };

    // ------------------- END -------------------
    private static final String[] END_POOL = {
            "end/kill_dragon",
            "end/elytra",
            "end/levitate",
            "end/enter_end_gateway",
            "end/find_end_city",
            "end/dragon_egg",
            "end/respawn_dragon"
    };

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;
        if (!(event.level instanceof ServerLevel world))
            return;

        if (RANDOM.nextDouble() >= CHANCE)
            return;

        // ===== COLLECT ELIGIBLE PLAYERS (in this level) =====
        List<ServerPlayer> eligiblePlayers = new ArrayList<>();
        // players() covers only this level, so the target and listeners are all in the dimension
        // being ticked.
        for (ServerPlayer player : world.players()) {
            if (CopyskinplayerAdvancement.canRun(player)) {
                eligiblePlayers.add(player);
            }
        }

        if (eligiblePlayers.isEmpty())
            return;

        // Pick a random eligible player
        ServerPlayer target = eligiblePlayers.get(RANDOM.nextInt(eligiblePlayers.size()));

        // Get advancement pool based on the TARGET PLAYER'S dimension
        String[] pool = getPoolForDimension(target.level().dimension());
        // Dimensions other than the three vanilla ones get no pool and no announcement.
        if (pool == null || pool.length == 0)
            return;

        List<String> available = new ArrayList<>();
        for (String path : pool) {
            if (!USED_ADVANCEMENTS.contains(path)) {
                available.add(path);
            }
        }

        if (available.isEmpty())
            return;

        // The path is marked used before the lookup, so a path whose advancement is missing or has
        // no display is still consumed.
        String selectedPath = available.get(RANDOM.nextInt(available.size()));
        USED_ADVANCEMENTS.add(selectedPath);

        Advancement selectedAdv = getAdvancement(world, selectedPath);
        if (selectedAdv == null || selectedAdv.getDisplay() == null)
            return;

        broadcastFakeAdvancement(world, target, selectedAdv, eligiblePlayers);
    }

    private static String[] getPoolForDimension(ResourceKey<Level> dimension) {
        // Any other dimension key falls through to null, which the caller treats as no
        // announcement.
        if (dimension == Level.OVERWORLD)
            return OVERWORLD_POOL;
        if (dimension == Level.NETHER)
            return NETHER_POOL;
        if (dimension == Level.END)
            return END_POOL;
        return null;
    }

    /**
     * Paths are resolved in the "minecraft" namespace; any exception during lookup is turned into
     * null.
     */
    private static Advancement getAdvancement(ServerLevel world, String path) {
        try {
            return world.getServer().getAdvancements()
                    .getAdvancement(new ResourceLocation("minecraft", path));
        } catch (Exception e) {
            return null;
        }
    }

    private static void broadcastFakeAdvancement(ServerLevel world, ServerPlayer target, Advancement advancement,
            List<ServerPlayer> players) {
        String playerName = target.getName().getString();

        // The title is copied so styling it below does not alter the advancement's own component.
        MutableComponent advTitle = advancement.getDisplay().getTitle().copy();
        FrameType frame = advancement.getDisplay().getFrame();

        MutableComponent message = Component.literal(playerName);

        // Challenge frames get purple brackets and the challenge toast sound; all other frames get
        // green and the level-up sound at lower volume and higher pitch.
        if (frame == FrameType.CHALLENGE) {
            message.append(" has completed the challenge ")
                    .append(Component.literal("[").withStyle(ChatFormatting.LIGHT_PURPLE))
                    .append(advTitle.withStyle(ChatFormatting.LIGHT_PURPLE))
                    .append(Component.literal("]").withStyle(ChatFormatting.LIGHT_PURPLE));
            playSound(world, players, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, 1.0F, 1.0F);
        } else {
            message.append(" has made the advancement ")
                    .append(Component.literal("[").withStyle(ChatFormatting.GREEN))
                    .append(advTitle.withStyle(ChatFormatting.GREEN))
                    .append(Component.literal("]").withStyle(ChatFormatting.GREEN));
            playSound(world, players, SoundEvents.PLAYER_LEVELUP, 0.5F, 1.2F);
        }

        // The chat line goes to every player on the server, while the sound from playSound reaches
        // only around the eligible players in this level.
        world.getServer().getPlayerList().broadcastSystemMessage(message, false);
    }

    private static void playSound(ServerLevel world, List<ServerPlayer> players, SoundEvent sound,
            float volume, float pitch) {
        for (ServerPlayer p : players) {
            // A null source player means the sound is played at each position for everyone nearby,
            // so players standing together hear it more than once.
            world.playSound(null, p.getX(), p.getY(), p.getZ(), sound, SoundSource.MASTER, volume, pitch);
        }
    }
}
