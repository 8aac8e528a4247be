/*
 * On each server player tick, a stalker entity is rarely placed 20 blocks from a player who is
 * below Y 40 in a light level under 7. On every tick, each tagged stalker near the player is
 * counted down and removed when the count runs out or the player comes within 10 blocks. Spawning
 * and vanishing share state only through the "isStalker" and "stalkTimer" persistent-data tags.
 * Both steps wait until CopyskinplayerAdvancement.canRun returns true for the player.
 */
package net.mcreator.mimic;

import java.util.List;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HerobrineStalkerSystem {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only run on the server at the end of the tick
        if (event.phase != TickEvent.Phase.END || event.player == null || event.player.m_9236_().m_5776_()) return;
         
        Player player = event.player;

        if (!CopyskinplayerAdvancement.canRun(player)) return;

        // The client check above means this is the server's level, and the cast relies on that.
        ServerLevel world = (ServerLevel) player.m_9236_();
        
        // Only when the player is deep underground in the dark
        if (player.m_20186_() < 40 && world.m_46803_(player.m_20183_()) < 7) {
            // At 0.00001 per tick, a qualifying player waits on average 100,000 ticks, about 83
            // minutes at 20 ticks a second.
            if (Math.random() < 0.00001) { // Rare "jump-scare" chance
                spawnStalker(player, world);
            }
        }

        checkAndVanish(player, world);
    }

    private static void spawnStalker(Player player, ServerLevel world) {
        // Picks a random point on a circle of radius 20 around the player, at the player's own
        // height.
        double angle = Math.random() * Math.PI * 2;
        double x = player.m_20185_() + Math.cos(angle) * 20;
        double z = player.m_20189_() + Math.sin(angle) * 20;

        
        BlockPos spawnPos = new BlockPos((int)x, (int)player.m_20186_(), (int)z);
        // Spawns only when the block at that point is empty; otherwise this tick's roll is simply
        // lost.
        if (world.m_46859_(spawnPos)) {
            Entity entity = MimicModEntities.HEROBRINE.get().m_20615_(world);
            if (entity != null) {
                entity.m_7678_(x, player.m_20186_(), z, world.m_213780_().m_188501_() * 360F, 0);
                entity.getPersistentData().m_128379_("isStalker", true);
                // checkAndVanish lowers this by one per nearby player per tick, so with two
                // players in range it lasts about half as long.
                entity.getPersistentData().m_128405_("stalkTimer", 100); // Stays for 5 seconds
                // Turns the stalker to face the player's eyes before it joins the level.
                entity.m_7618_(EntityAnchorArgument.Anchor.EYES, player.m_20299_(1.0f));
                world.m_7967_(entity);
            }
        }
    }

    private static void checkAndVanish(Player player, ServerLevel world) {

        // Searches a box grown by 25 blocks around the player, holding only entities of the
        // HEROBRINE type.
        List<Entity> stalkers = world.m_6443_(Entity.class, player.m_20191_().m_82400_(25),
            e -> e.m_6095_() == MimicModEntities.HEROBRINE.get());

        for (Entity stalker : stalkers) {
            // HEROBRINE entities without the stalker tag are left alone.
            if (stalker.getPersistentData().m_128471_("isStalker")) {
                double dist = stalker.m_20270_(player);
                int timer = stalker.getPersistentData().m_128451_("stalkTimer");
                // Spawned 20 blocks out, a stalker vanishes once the player closes half that gap.
                if (dist < 10 ) {
                    stalker.m_146870_();
                } 
                else if (timer <= 0) {
                    stalker.m_146870_();
                } else {
                    stalker.getPersistentData().m_128405_("stalkTimer", timer - 1);
                    if (stalker instanceof Mob mob) {
                        // While the timer runs, the stalker keeps turning its head toward the
                        // player.
                        mob.m_21563_().m_24960_(player, 30.0F, 30.0F);
                    }
                }
            }
        }
    }
}
