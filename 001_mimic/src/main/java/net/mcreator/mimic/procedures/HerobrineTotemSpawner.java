/*
 * Watches block right-clicks on the server and, when one fixed item is used on one fixed block
 * sitting on a 3x3 layer of one block type with four matching corner blocks on the neighbouring
 * layer, runs a one-time summoning sequence. The sequence checks a saved per-level flag, then
 * places blocks, sets time and weather, strikes lightning, clears nearby blocks, broadcasts chat,
 * applies effects to every listed player, awards an advancement and spawns the entity. A
 * level-tick handler then counts ticks while that entity stays in its level and removes it after
 * 600. The two handlers share the tracked entity, the counter and a tracking flag through static
 * fields, so one summoned entity is tracked at a time across all levels.
 */
package net.mcreator.mimic.procedures;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.mcreator.mimic.HerobrineManager;
import net.mcreator.mimic.world.HerobrineWorldData;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineTotemSpawner {

    private static boolean hasBeenSummonedBefore = false;
    private static boolean hasShownFailMessage = false;
    /**
     * Set only after a confirmed spawn and nulled when the 600-tick removal runs; being static and
     * unsaved, it is lost on server restart while the per-level saved flag stays set.
     */
    private static Entity spawnedHerobrine = null;
    /**
     * Ticks counted in the entity's own level, reset to 0 on each confirmed spawn.
     */
    private static int herobrineTimer = 0;
    /**
     * Cleared when the count reaches 600; if the entity stops passing the per-tick checks first,
     * this stays true and counting just pauses.
     */
    private static boolean isTrackingHerobrine = false;

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level world = event.getLevel();
        BlockPos clickedPos = event.getPos();

        // Any other item or clicked block leaves the event untouched, so normal interaction
        // proceeds.
        if (event.getItemStack().m_150930_(Items.f_42409_) &&
            world.m_8055_(clickedPos).m_60713_(Blocks.f_50134_)) {

            BlockPos goldCenterPos = clickedPos.m_7495_();
            // checkTotemStructure treats goldCenterPos as the middle of the 3x3 layer, so the
            // clicked block must sit directly at this neighbour of that middle.
            if (checkTotemStructure(world, goldCenterPos)) {
                if (world instanceof ServerLevel serverWorld) {

                    ServerPlayer triggeringPlayer = null;
                    // An interacting entity that is not a ServerPlayer skips both permission
                    // checks below and still triggers the storm, with triggeringPlayer left null
                    // so no advancement is awarded.
                    if (event.getEntity() instanceof ServerPlayer sp) {
                        triggeringPlayer = sp;

                        // Only allowed players who completed the forbidden ritual can trigger it
                        if (!CopyskinplayerAdvancement.canRun(sp)) return;

                        Advancement forbidden = sp.f_8924_.m_129889_()
                                .m_136041_(new ResourceLocation("mimic", "the_forbidden_ritual"));
                        if (forbidden == null) return;
                        // Returns before cancelling, so a player who lacks the ritual advancement
                        // gets the click's normal effect.
                        if (!sp.m_8960_().m_135996_(forbidden).m_8193_()) return;
                    }

                    triggerHerobrineStorm(serverWorld, clickedPos.m_7494_(), clickedPos, goldCenterPos, triggeringPlayer);
                    // Cancelled whenever structure and permission checks pass, even when the storm
                    // returned early because the world data already records a spawn.
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Stops at the first mismatch; the nine layer positions must all be one block type, while on
     * the neighbouring layer only the four diagonal corners are checked and its edge and middle
     * positions may hold anything.
     */
    private static boolean checkTotemStructure(Level world, BlockPos center) {
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (!world.m_8055_(center.m_7918_(x, 0, z)).m_60713_(Blocks.f_50074_)) return false;
            }
        }
        BlockPos torchLayer = center.m_7494_();
        return world.m_8055_(torchLayer.m_7918_(-1, 0, -1)).m_60713_(Blocks.f_50174_) &&
               world.m_8055_(torchLayer.m_7918_(1, 0, -1)).m_60713_(Blocks.f_50174_) &&
               world.m_8055_(torchLayer.m_7918_(-1, 0, 1)).m_60713_(Blocks.f_50174_) &&
               world.m_8055_(torchLayer.m_7918_(1, 0, 1)).m_60713_(Blocks.f_50174_);
    }

    private static void triggerHerobrineStorm(ServerLevel serverWorld, BlockPos firePos, BlockPos netherrackPos,
                                             BlockPos goldCenter, ServerPlayer triggeringPlayer) {
        // Fetched from this level's data storage under the given name, using load when saved data
        // exists and the no-argument constructor when it does not, so each level keeps its own
        // flag.
        HerobrineWorldData data = serverWorld.m_8895_().m_164861_(
                HerobrineWorldData::load, HerobrineWorldData::new, "herobrine_data");

        // The flag is set only after a spawn is confirmed further down, so a failed spawn lets the
        // totem be used again.
        if (data.hasSpawned()) return;

        // 1. Structure and Lightning (Prop effects)
        serverWorld.m_7731_(firePos, Blocks.f_50083_.m_49966_(), 3);
        serverWorld.m_8615_(18000L); // Set the time to 18000
        serverWorld.m_8606_(0, 140, true, true); // Start a thunderstorm

        // Five bolts in total, one at firePos and one per corner; a null creation just skips that
        // bolt.
        LightningBolt mainBolt = EntityType.f_20465_.m_20615_(serverWorld);
        if (mainBolt != null) {
            mainBolt.m_20219_(Vec3.m_82539_(firePos));
            serverWorld.m_7967_(mainBolt);
        }

        BlockPos torchLayer = goldCenter.m_7494_();
        // Same four corner offsets that checkTotemStructure verified, so each corner bolt lands on
        // a checked corner block.
        int[][] corners = {{-1, -1}, {1, -1}, {-1, 1}, {1, 1}};
        for (int[] corner : corners) {
            LightningBolt cornerBolt = EntityType.f_20465_.m_20615_(serverWorld);
            if (cornerBolt != null) {
                cornerBolt.m_20219_(Vec3.m_82539_(torchLayer.m_7918_(corner[0], 0, corner[1])));
                serverWorld.m_7967_(cornerBolt);
            }
        }

        // 2. Clean up
        serverWorld.m_7731_(netherrackPos, Blocks.f_50136_.m_49966_(), 3);
        serverWorld.m_7731_(firePos, Blocks.f_50084_.m_49966_(), 3);
        // Runs after the two replacements above so the new blocks at netherrackPos and firePos are
        // among the kept types and survive the clear.
        clearAreaAroundTotem(serverWorld, firePos);

        serverWorld.m_6263_(null, firePos.m_123341_(), firePos.m_123342_(), firePos.m_123343_(),
                SoundEvents.f_12563_, SoundSource.AMBIENT, 1.0F, 0.5F);
        serverWorld.m_6263_(null, firePos.m_123341_(), firePos.m_123342_(), firePos.m_123343_(),
                SoundEvents.f_11860_, SoundSource.AMBIENT, 1.0F, 0.5F);

        // 3. Clear chat history
        for (int i = 0; i < 20; i++) {
            // Sent through the server's player list, so every connected player gets the blank
            // lines, not only those in this level.
            serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(""), false);
        }

        // 4. The single Herobrine alert in chat
        Component alertMessage = Component.m_237113_("[ HEROBRINE HAS BEEN SUMMONED ]")
                .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE);
        serverWorld.m_7654_().m_6846_().m_240416_(alertMessage, false);

        // 5. Strong Effects for all players
        for (ServerPlayer player : serverWorld.m_7654_().m_6846_().m_11314_()) {
            // All three effects last 140 ticks, matching the 140 passed to the weather call; the
            // third uses amplifier 2.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 140, 0, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 140, 0, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 2, false, false));
        }

        // 6. Award advancement safely
        if (triggeringPlayer != null) {
            // Looks up the id with an underscore first and falls back to the id without one, so
            // either advancement file name works.
            Advancement advancement = triggeringPlayer.f_8924_.m_129889_()
                    .m_136041_(new ResourceLocation("mimic", "summon_herobrine"));
            if (advancement == null) {
                advancement = triggeringPlayer.f_8924_.m_129889_()
                        .m_136041_(new ResourceLocation("mimic", "summonherobrine"));
            }
            if (advancement != null) {
                AdvancementProgress advancementProgress = triggeringPlayer.m_8960_().m_135996_(advancement);
                // Every remaining criterion is granted in turn; an already completed advancement
                // is left alone.
                if (!advancementProgress.m_8193_()) {
                    for (String criterion : advancementProgress.m_8219_()) {
                        triggeringPlayer.m_8960_().m_135988_(advancement, criterion);
                    }
                }
            }
        }

        // 7. Spawn Herobrine above the fire
        EntityType<?> herobrineType = BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mimic", "herobrine"));
        // The registry lookup yields this fixed type when the id is not registered, so equality
        // means nothing spawns and the world flag stays unset.
        if (herobrineType != EntityType.f_20510_) {
            Entity herobrine = herobrineType.m_262496_(serverWorld, firePos.m_7494_(), MobSpawnType.MOB_SUMMONED);
            // A spawn that GlobalSpawnLock cancelled still hands back the entity, so he counts
            // only when he is in the level.
            if (herobrine != null && serverWorld.m_8791_(herobrine.m_20148_()) != null) {
                data.setSpawned(true);
                herobrine.m_20340_(false);

                // Activate Global Herobrine System
                spawnedHerobrine = herobrine;
                herobrineTimer = 0;
                isTrackingHerobrine = true;
                HerobrineManager.activate();

                // Generic join message for the server
                Component joinMessage = Component.m_237113_("Herobrine joined the game")
                        .m_130940_(ChatFormatting.YELLOW);
                serverWorld.m_7654_().m_6846_().m_240416_(joinMessage, false);
            }
        }
    }

    /**
     * Clears a sphere of radius 8 around totemPos, cut off 5 blocks below it; the box reaches 15
     * up, but any point more than 8 above fails the squared-distance test against radius*radius =
     * 64. For example offset (8,0,0) gives 64 and is cleared, while (6,6,0) gives 72 and is
     * skipped.
     */
    private static void clearAreaAroundTotem(ServerLevel serverWorld, BlockPos totemPos) {
        int radius = 8;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -5; y <= 15; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos targetPos = totemPos.m_7918_(x, y, z);
                    if (totemPos.m_123331_(targetPos) <= radius * radius) {
                        BlockState blockState = serverWorld.m_8055_(targetPos);
                        // Keep the totem blocks
                        if (blockState.m_60713_(Blocks.f_50074_) || blockState.m_60713_(Blocks.f_50134_) ||
                            blockState.m_60713_(Blocks.f_50136_) || blockState.m_60713_(Blocks.f_50174_) ||
                            blockState.m_60713_(Blocks.f_50084_)) continue;
                        // A block matching the tags here and the list below is set to the same
                        // state twice, which has no further effect.
                        if (blockState.m_204336_(BlockTags.f_13035_) || blockState.m_204336_(BlockTags.f_13106_) || blockState.m_204336_(BlockTags.f_13105_)) {
                            serverWorld.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
                        }
                        if (blockState.m_60713_(Blocks.f_50034_) || blockState.m_60713_(Blocks.f_50359_) ||
                            blockState.m_60713_(Blocks.f_50035_) || blockState.m_60713_(Blocks.f_50360_) ||
                            blockState.m_60713_(Blocks.f_50125_) || blockState.m_204336_(BlockTags.f_13041_)) {
                            serverWorld.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
                        }
                    }
                }
            }
        }
    }

    // Event to track Herobrine timer (600 level ticks)
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Runs for every server level, but the 600 count grows only in the tick of Herobrine's own
        // level, where the leave effects play too.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel serverWorld)) return;

        // The level check keeps the count from advancing once per loaded level each tick; while
        // the entity is in another level, counting waits until this handler runs for that level.
        if (isTrackingHerobrine && spawnedHerobrine != null && spawnedHerobrine.m_6084_() && spawnedHerobrine.m_9236_() == serverWorld) {
            herobrineTimer++;

            // Check if 600 ticks have passed
            if (herobrineTimer >= 600) {
                // Cleared before the removal steps, so the leave message and effects run once per
                // spawn.
                isTrackingHerobrine = false;

                // Broadcast leave message
                Component leftMessage = Component.m_237113_("Herobrine left the game")
                        .m_130940_(ChatFormatting.YELLOW);
                serverWorld.m_7654_().m_6846_().m_240416_(leftMessage, false);

                // Remove entity with effects
                serverWorld.m_8767_(
                        ParticleTypes.f_123755_,
                        spawnedHerobrine.m_20185_(), spawnedHerobrine.m_20186_() + 1, spawnedHerobrine.m_20189_(),
                        20, 0.5, 1.0, 0.5, 0.05D
                );
                serverWorld.m_6263_(null, spawnedHerobrine.m_20185_(), spawnedHerobrine.m_20186_(), spawnedHerobrine.m_20189_(),
                        SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 0.5F);

                // The reference is dropped after removal so later ticks fail the null check and
                // stop touching the removed entity.
                spawnedHerobrine.m_146870_();
                spawnedHerobrine = null;
            }
        }
    }
}
