/*
 * Gives a player's mob kill a one-in-100,000 chance to strike lightning at the victim, at most
 * once per level. Each death event passes a player-killer check and the
 * CopyskinplayerAdvancement.canRun gate before reaching the level's saved flag. Once a bolt
 * spawns, the flag is set and saved, and every later kill in that level returns early.
 */
package net.mcreator.mimic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class MobDeathLightningSystem {
 
    /**
     * Name of the saved-data entry; each ServerLevel keeps its own copy, so each dimension can
     * trigger once.
     */
    private static final String DATA_NAME = "mimic_mob_death_lightning";

    @SubscribeEvent public static void onMobKilled(LivingDeathEvent event) {

        if (event == null || event.getEntity() == null) {
            return;
        }

        Entity victim = event.getEntity();
        // Only deaths whose damage source has a Player as its entity continue.
        if (!(event.getSource().m_7639_() instanceof Player player)) {
            return;
        }

        if (!CopyskinplayerAdvancement.canRun(player)) {
            return;
        }

        if(victim.m_9236_() instanceof ServerLevel serverWorld) {
            // Loads the named record from the level's storage, or creates a fresh one with
            // triggered false.
            MobDeathLightningData data = serverWorld.m_8895_().m_164861_(MobDeathLightningData::load, MobDeathLightningData::new, DATA_NAME);
            if (data.hasTriggered()) {
                return;
            }

            // 0.00001 means roughly one kill in 100,000 produces the bolt.
            if (Math.random() < 0.00001) {
                LightningBolt lightning = EntityType.f_20465_.m_20615_(serverWorld);
                if (lightning != null) {
                    lightning.m_20219_(Vec3.m_82539_(victim.m_20183_()));
                    serverWorld.m_7967_(lightning);
                    // Set only after the bolt is added, so a null bolt leaves the chance open for
                    // later kills.
                    data.setTriggered(true);
                }
            }
        }
    }

    public static class MobDeathLightningData extends SavedData {
        private boolean triggered = false;

        public static MobDeathLightningData load(CompoundTag tag) {
            MobDeathLightningData data = new MobDeathLightningData();
            // A tag without "Triggered" reads as false.
            data.triggered = tag.m_128471_("Triggered");
            return data;
        }

        public boolean hasTriggered() {
            return triggered;
        }

        public void setTriggered(boolean value) {
            this.triggered = value;
            // Marks the data as changed so the new value is written on the next save.
            m_77762_();
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128379_("Triggered", triggered);
            return tag;
        }
    }
}
