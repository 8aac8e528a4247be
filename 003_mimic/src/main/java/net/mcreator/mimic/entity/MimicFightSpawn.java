package net.mcreator.mimic.entity;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Spawns Mimic Fight mobs near players with a low chance per player tick.
 */
@Mod.EventBusSubscriber(modid = "mimic", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MimicFightSpawn {

    // Chance per player tick (0.009%)
    private static final double SPAWN_CHANCE = 0.000045d * 2.0d;
    private static final double SPAWN_RADIUS = 30.0d;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        if (!player.m_6084_() || player.m_5833_()) return;

        // Skip if a mimic is already nearby.
        AABB searchBox = player.m_20191_().m_82400_(SPAWN_RADIUS);
        // At most one mimic within 30 blocks of a player; a player near an existing one never
        // triggers a spawn.
        if (!level.m_45976_(MimicFightEntity.class, searchBox).isEmpty()) return;

        // Roll the check every tick around players.
        if (level.m_213780_().m_188500_() >= SPAWN_CHANCE) return;

        // Pick a random nearby position within the radius.
        int dx = level.m_213780_().m_188503_(61) - 30;
        int dz = level.m_213780_().m_188503_(61) - 30;
        if (dx * dx + dz * dz > (SPAWN_RADIUS * SPAWN_RADIUS)) return;

        int x = player.m_20183_().m_123341_() + dx;
        int z = player.m_20183_().m_123343_() + dz;

        // Spawn on the surface
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        BlockPos spawnPos = new BlockPos(x, y, z);

        // Basic safety checks
        BlockState below = level.m_8055_(spawnPos.m_7495_());
        if (!below.m_280296_()) return; // must stand on a solid-ish block

        FluidState fluid = level.m_6425_(spawnPos);
        if (!fluid.m_76178_()) return; // don't spawn in liquids

		double maxDistSq = SPAWN_RADIUS * SPAWN_RADIUS;
		// Checked against the block centre at spawn height, so a surface far above or below the
		// player still fails even inside the horizontal circle.
		if (player.m_20275_(x + 0.5d, y, z + 0.5d) > maxDistSq) return;

        MimicFightEntity mimic = MimicModEntities.MIMIC_FIGHT.get().m_20615_(level);
        if (mimic == null) return;

        mimic.m_7678_(x + 0.5d, y, z + 0.5d, level.m_213780_().m_188501_() * 360f, 0f);

        // Aborts if the mob's box would collide with blocks or other entities at that spot.
        if (!level.m_45786_(mimic)) return;

        // Finalizing before adding to the level applies natural spawn setup with the local
        // difficulty at the position.
        mimic.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.NATURAL, null, null);
        level.m_7967_(mimic);
    }
}
