/*
 * Gives players who pass CopyskinplayerAdvancement.canRun a rare, timed hallucination of fake
 * mimic entities on the server. Each player tick may start it; its state lives in the player's
 * persistent data under "InHallucination" and "HalTimer", so each player runs an independent
 * timer. Over 300 ticks the player gets effects and has the camera pointed at a fake; fakes nearby
 * are moved every 20 ticks early on, replaced by four at tick 105 and removed at 300. Fakes are
 * tagged "IsFake" and found by a box search around the player, not by their "BoundPlayer" id.
 */
package net.mcreator.mimic.procedures;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "mimic")
public class MimicHallucinationSystem {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player == null) return;

        Player player = event.player;
        // Only players allowed by CopyskinplayerAdvancement are affected by Mimic logic
        if (!CopyskinplayerAdvancement.canRun(player)) return;

        Level world = player.m_20193_();
        // The ServerLevel cast below depends on this check having returned for the other side.
        if (world.m_5776_()) return;

        // Trigger Logic: rare chance while above Y 62 under open sky
        BlockPos playerPos = BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        boolean isUnderOpenSky = world.m_45527_(playerPos);
        
        // A 0.00001 chance per tick means about 100000 qualifying ticks on average, roughly 83
        // minutes at 20 ticks per second.
        if (player.m_20186_() > 62 && isUnderOpenSky && Math.random() < 0.00001 && !player.getPersistentData().m_128471_("InHallucination")) {
            startHallucination(player, (ServerLevel) world);
        }

        // Checked after the start, so the tick that starts a hallucination also runs its first
        // update and moves HalTimer from 0 to 1.
        if (player.getPersistentData().m_128471_("InHallucination")) {
            updateHallucination(player, world);
        }
    }

    private static void startHallucination(Player player, ServerLevel world) {
        player.getPersistentData().m_128379_("InHallucination", true);
        player.getPersistentData().m_128347_("HalTimer", 0);
        
        // Spawn Fake Mimic in front of player
        Vec3 spawnPos = player.m_20182_().m_82549_(player.m_20154_().m_82490_(5.0));
        // The fake is placed 5 blocks along the player's look direction horizontally but kept at
        // the player's own Y, not adjusted to the ground.
        spawnFakeMimic(player, world, spawnPos.f_82479_, player.m_20186_(), spawnPos.f_82481_);
    }

    private static void updateHallucination(Player player, Level world) {
        // Stored as a double, but it only counts up by 1 from 0, so the exact comparisons with 105
        // and 300 below still match.
        double timer = player.getPersistentData().m_128459_("HalTimer") + 1;
        player.getPersistentData().m_128347_("HalTimer", timer);

        // Buffs/Effects 
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 10, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 20, 250, false, false));

        // Tick-specific behaviors 
        if (timer < 100) { // Seconds 1-5
            // With timer below 100 this moves the fakes at ticks 20, 40, 60 and 80, four times in
            // all.
            if (timer % 20 == 0) {
                teleportAndFocus(player, world);
            }
            // Force Camera Focus
            focusCameraOnMimic(player, world);
        }

        // Ticks 100 to 105 get no camera focus: the first block stops at 99 and the next starts at
        // 106.
        if (timer == 105) { // Second 5: Remove old ones, spawn 4 NEW ones
            clearHallucinationEntities(player, world);
            if (world instanceof ServerLevel serverLevel) {
                spawnFourFakeMimics(player, serverLevel);
            }
        }

        if (timer > 105 && timer < 300) { // Seconds 5-15: CAMERA STAYS ON FIRST MIMIC
            focusCameraOnMimic(player, world);
        }

        // HalTimer is not cleared here; startHallucination resets it to 0 for the next run.
        if (timer >= 300) { // End of Hallucination
            player.getPersistentData().m_128379_("InHallucination", false);
            clearHallucinationEntities(player, world);
        }
    }

    private static void spawnFakeMimic(Player player, ServerLevel world) {
    }

    /**
     * The registry result is used without a null check; the entity starts at rotation 0, 0 and its
     * effects last 1000 ticks, longer than the 300-tick hallucination, so they do not expire
     * early.
     */
    private static void spawnFakeMimic(Player player, ServerLevel world, double x, double y, double z) {
        Entity mimic = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mimic:mimic")).m_20615_(world);
        if (mimic != null) {
            mimic.m_7678_(x, y, z, 0, 0);
            mimic.getPersistentData().m_128379_("IsFake", true);
            mimic.getPersistentData().m_128362_("BoundPlayer", player.m_20148_());
            
            // No invisibility; the model stays visible
            if (mimic instanceof LivingEntity living) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 1000, 0, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1000, 10, false, false));
            }
            world.m_7967_(mimic);
        }
    }

    private static void teleportAndFocus(Player player, Level world) {
        // Every tagged entity within 10 blocks of the player's box, including another player's
        // fakes, goes to a random point 4 blocks away on a circle; angle 0 gives player X + 4 with
        // the same Z, raised to the heightmap top there.
        world.m_45976_(Entity.class, player.m_20191_().m_82400_(10)).forEach(e -> {
            if (e.getPersistentData().m_128471_("IsFake")) {
                double angle = Math.random() * Math.PI * 2;
                double x = player.m_20185_() + Math.cos(angle) * 4;
                double z = player.m_20189_() + Math.sin(angle) * 4;
                // Adjust Y to ground level
                BlockPos checkPos = BlockPos.m_274561_(x, player.m_20186_(), z);
                BlockPos targetPos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, checkPos);
                e.m_6021_(x, targetPos.m_123342_(), z);
            }
        });
    }

    private static void focusCameraOnMimic(Player player, Level world) {
        // Only the first tagged entity in the search result is used, so with several fakes the
        // camera follows whichever is listed first.
        world.m_45976_(Entity.class, player.m_20191_().m_82400_(10)).stream()
            .filter(e -> e.getPersistentData().m_128471_("IsFake"))
            .findFirst()
            .ifPresent(mimic -> player.m_7618_(EntityAnchorArgument.Anchor.EYES, mimic.m_20299_(1.0F)));
    }

    private static void spawnFourFakeMimics(Player player, ServerLevel world) {
        // Spawn 4 new mimics at 5 second mark
        double[][] posOffsets = {{2.5, 0}, {-2.5, 0}, {0, 2.5}, {0, -2.5}};
        for (double[] off : posOffsets) {
            double x = player.m_20185_() + off[0];
            double z = player.m_20189_() + off[1];
            // Ground adjust
            BlockPos checkPos = BlockPos.m_274561_(x, player.m_20186_(), z);
            BlockPos targetPos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, checkPos);
            spawnFakeMimic(player, world, x, targetPos.m_123342_(), z);
        }
    }

    private static void clearHallucinationEntities(Player player, Level world) {
        // The search box is inflated by 15, wider than the 10 used to find fakes, but a fake that
        // has moved farther away is left in the world.
        world.m_45976_(Entity.class, player.m_20191_().m_82400_(15)).forEach(e -> {
            if (e.getPersistentData().m_128471_("IsFake")) e.m_146870_();
        });
    }
}
