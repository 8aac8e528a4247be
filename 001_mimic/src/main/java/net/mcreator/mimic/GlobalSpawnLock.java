/*
 * Refuses the server-side join of any entity whose registry id is in the "mimic" namespace while
 * another living entity of that namespace is in any level of the server. Each such join scans
 * every entity in every level, and the first match cancels the event.
 */
package net.mcreator.mimic;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class GlobalSpawnLock {

    private static final String MOD_ID = "mimic";

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {

        // Client levels are skipped, so only the server enforces the lock.
        if (event.getLevel().m_5776_()) {
            return;
        }

        Entity newEntity = event.getEntity();

        ResourceLocation entityId =
                ForgeRegistries.ENTITY_TYPES.getKey(newEntity.m_6095_());

        // An entity type with no registry key cannot be matched to a namespace, so its join is
        // allowed.
        if (entityId == null) {
            return;
        }

        // Lock ONLY your mod's doppelgänger entities
        if (!MOD_ID.equals(entityId.m_135827_())) {
            return;
        }

        // Without a server there are no levels to scan, so the join goes ahead.
        MinecraftServer server = newEntity.m_20194_();
        if (server == null) {
            return;
        }

        for (ServerLevel level : server.m_129785_()) {

            for (Entity existingEntity : level.m_8583_()) {

                // Skips the joining entity itself so it cannot count as the existing one.
                if (existingEntity == newEntity) continue;
                // Dead entities that are still listed do not block a new spawn.
                if (!existingEntity.m_6084_()) continue;

                ResourceLocation existingId =
                        ForgeRegistries.ENTITY_TYPES.getKey(existingEntity.m_6095_());

                if (existingId == null) continue;

                // Only compare with same mod entities
                if (!MOD_ID.equals(existingId.m_135827_())) continue;

                // Block spawn if any doppelgänger already exists
                event.setCanceled(true);
                // The first living match ends the scan. For example, a "mimic" entity alive in
                // another dimension also blocks a join here.
                return;
            }
        }
    }
}
