package net.mcreator.mimic.procedures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cancels any entity from the "mimic" namespace joining a level while another live entity from
 * that namespace already exists in any level, so at most one of them is around at a time.
 */
@Mod.EventBusSubscriber
public class GlobalSpawnLock {

    private static final String MOD_ID = "mimic";

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Only process server-side
        if (event.getLevel().m_5776_()) {
            return;
        }

        // Get the entity that is trying to spawn
        Entity newEntity = event.getEntity();
        // The registry key is used instead of the class, so every entity type the mod registers
        // counts, whatever its Java class.
        ResourceLocation entityId = BuiltInRegistries.f_256780_.m_7981_(newEntity.m_6095_());

        // Check if it's from our mod
        if (entityId == null) {
            return;
        }

        if (!MOD_ID.equals(entityId.m_135827_())) {
            return;  // Not our entity, allow it
        }

        // Now check if ANY entity from our mod already exists in the world
        MinecraftServer server = newEntity.m_20194_();
        if (server == null) {
            return;
        }

        // Check all levels for ANY existing mimic entities
        for (ServerLevel level : server.m_129785_()) {
            // Scans every loaded entity in every level on each join, so cost grows with entity
            // count; the new entity itself may already be listed and is skipped below.
            for (Entity existingEntity : level.m_8583_()) {
                // Skip the entity that's trying to spawn
                if (existingEntity == newEntity) {
                    continue;
                }

                // Skip entities that are no longer alive
                if (!existingEntity.m_6084_()) {
                    continue;
                }

                // Check if this existing entity is also from our mod
                ResourceLocation existingId = BuiltInRegistries.f_256780_.m_7981_(existingEntity.m_6095_());
                if (existingId != null && MOD_ID.equals(existingId.m_135827_())) {
                    // Found an existing entity from our mod! Cancel the spawn.
                    event.setCanceled(true);
                    return;
                }
            }
        }

        // If we get here, no other entity from our mod exists, so allow this spawn
    }
}
