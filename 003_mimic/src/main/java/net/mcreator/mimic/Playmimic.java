package net.mcreator.mimic;

import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "mimic")
public class Playmimic {
    /**
     * Used both as the path speed and as the direct horizontal speed while on the ground.
     */
    private static final double RUN_SPEED = 0.22;
    /**
     * Counted in living-update ticks, so 900 is about 45 seconds at 20 ticks per second. When it
     * runs out, the item goes back to the owner.
     */
    private static final int MAX_LIFE_TIME = 900;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player == null) return;
        // Stealing happens only on the server. The persistent data below is written on the server
        // side.
        if (player.m_9236_().m_5776_()) return; // no en cliente

        // The CopyskinplayerAdvancement.canRun gate must pass before any steal roll.
        if (!CopyskinplayerAdvancement.canRun(player)) return;

        // Solo si el jugador está por encima de Y 60 (con probabilidad muy baja) y no ha robado su item antes ni ya tiene uno spawneado
        if (player.m_20186_() > 60 && Math.random() < 0.00001) {
            if (!player.m_21205_().m_41619_()
                    && !player.getPersistentData().m_128471_("MimicHasItem")
                    && !player.getPersistentData().m_128471_("MimicIsSpawned")) {
                stealAndSpawn(player);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        if (player == null) return;
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        // Buscar el Mimic taunteando a este jugador
        UUID playerUUID = player.m_20148_();
        CompoundTag playerData = player.getPersistentData();

        boolean mimicFound = false;
        // Finds every taunting mimic owned by this player that has not given its item back yet
        // and removes each one. The item is saved to the player before the mimic goes away.
        for (Entity entity : serverLevel.m_8583_()) {
            CompoundTag data = entity.getPersistentData();
            if (!data.m_128471_("TauntingMimic") || !data.m_128403_("MimicOwnerUUID") || data.m_128471_("ItemReturned")) continue;

            UUID ownerUUID = data.m_128342_("MimicOwnerUUID");
            if (!ownerUUID.equals(playerUUID)) continue;

            mimicFound = true;

            // Obtener el item del Mimic
            ItemStack mimicItem = ItemStack.f_41583_;

            // Intentar obtener de la mano principal
            if (entity instanceof LivingEntity livingEntity) {
                ItemStack armItem = livingEntity.m_6844_(EquipmentSlot.MAINHAND);
                if (!armItem.m_41619_()) {
                    // Copied so the saved item does not depend on the mimic that is about to be
                    // removed.
                    mimicItem = armItem.m_41777_();
                }
            }

            // Si no se encontró en el brazo, intentar del NBT
            if (mimicItem.m_41619_()) {
                // Falls back to the copy the mimic kept in its own data when its hand is empty.
                CompoundTag mimicData = data.m_128469_("MimicStolenItem");
                if (!mimicData.m_128456_()) {
                    mimicItem = ItemStack.m_41712_(mimicData);
                }
            }

            // Guardar el item en los datos del jugador si existe uno válido (NO eliminarlo)
            if (!mimicItem.m_41619_()) {
                CompoundTag stolenData = new CompoundTag();
                mimicItem.m_41739_(stolenData);
                // Stored on the player so it can be handed back at the next login, since the owner
                // is leaving.
                playerData.m_128365_("StolenItemData", stolenData);

                // Marcar que debe recibir el item solo al volver a conectarse
                playerData.m_128379_("ReturnMimicItemOnLogin", true);

                // También marcar MimicHasItem
                playerData.m_128379_("MimicHasItem", true);
            }

            // Resetear el estado de MimicIsSpawned para que pueda volver a spawnear
            playerData.m_128379_("MimicIsSpawned", false);

            // Eliminar el Mimic del mundo
            entity.m_146870_();
        }

        // Si no se encontró Mimic pero hay un item robado, marcarlo para devolverlo al conectarse
        if (!mimicFound) {
            // Covers a stolen item whose mimic was not found here. The saved data is still queued
            // for return on login.
            if (playerData.m_128441_("StolenItemData")) {
                CompoundTag storedItemData = playerData.m_128469_("StolenItemData");
                if (!storedItemData.m_128456_()) {
                    // Marcar que debe recibir el item solo al volver a conectarse
                    playerData.m_128379_("ReturnMimicItemOnLogin", true);
                    playerData.m_128379_("MimicHasItem", true);
                    playerData.m_128379_("MimicIsSpawned", false);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (player == null) return;
        if (player.m_9236_().m_5776_()) return;

        CompoundTag playerData = player.getPersistentData();

        // Verificar si hay un item robado por el Mimic que debe recuperar
        if (!playerData.m_128441_("StolenItemData")) return;
        // Both the saved item and the return flag are required. A stored item without the flag is
        // not given back here.
        if (!playerData.m_128471_("ReturnMimicItemOnLogin")) return;

        CompoundTag stolenItemData = playerData.m_128469_("StolenItemData");
        ItemStack stolenItem = ItemStack.m_41712_(stolenItemData);

        if (!stolenItem.m_41619_()) {
            // Añadir al inventario; si no cabe, soltarlo
            if (!player.m_150109_().m_36054_(stolenItem)) {
                player.m_36176_(stolenItem, false);
            }
        }

        // Resetear TODOS los estados del Mimic
        playerData.m_128473_("StolenItemData");
        playerData.m_128379_("ReturnMimicItemOnLogin", false);
        playerData.m_128379_("MimicHasItem", false);
        playerData.m_128379_("MimicIsSpawned", false);
        playerData.m_128347_("MimicSpawnTimer", 0.0);
    }

    private static void stealAndSpawn(Player player) {
        if (!(player.m_9236_() instanceof ServerLevel world)) return;

        // Copied before the hand is emptied, so the saved data is not affected when the hand is
        // cleared.
        ItemStack heldItem = player.m_21205_().m_41777_();
        if (heldItem.m_41619_()) return;

        // Guardar el item temporalmente en los datos del jugador
        CompoundTag stolenData = new CompoundTag();
        heldItem.m_41739_(stolenData);
        // Saved on the player before the hand is cleared, so restoreItemFromPlayerData can give it
        // back if the mimic cannot be created.
        player.getPersistentData().m_128365_("StolenItemData", stolenData);
        player.getPersistentData().m_128379_("MimicHasItem", true);

        // Quitarle el item al jugador
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);

        spawnTauntingMimic(player, world);
    }

    private static void spawnTauntingMimic(Player player, ServerLevel world) {
        Vec3 dir = player.m_20154_().m_82541_();
        // Places the mimic 7 blocks ahead along the player's look direction, counting only the
        // horizontal parts.
        double sx = player.m_20185_() + dir.f_82479_ * 7;
        double sz = player.m_20189_() + dir.f_82481_ * 7;

        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mimic", "mimic"));
        Entity mob = type.m_20615_(world);
        if (mob == null) {
            restoreItemFromPlayerData(player);
            return;
        }

        // The heightmap gives the surface at that column. The player's Y is passed in, but the
        // surface height decides where the mimic stands.
        BlockPos safePos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274561_(sx, player.m_20186_(), sz));
        // Yaw is the player's yaw plus 180, so the mimic faces back toward the player.
        mob.m_7678_(sx, safePos.m_123342_(), sz, player.m_146908_() + 180, 0.0F);

        // Recuperar el item del jugador
        CompoundTag storedItemData = player.getPersistentData().m_128469_("StolenItemData");
        ItemStack storedItem = ItemStack.m_41712_(storedItemData);
        if (storedItem.m_41619_()) return;

        // Dar el item al Mimic
        mob.m_8061_(EquipmentSlot.MAINHAND, storedItem.m_41777_());

        // Guardar datos del Mimic
        CompoundTag mimicData = new CompoundTag();
        storedItem.m_41739_(mimicData);
        mob.getPersistentData().m_128365_("MimicStolenItem", mimicData);
        mob.getPersistentData().m_128362_("MimicOwnerUUID", player.m_20148_());
        mob.getPersistentData().m_128379_("TauntingMimic", true);
        mob.getPersistentData().m_128347_("LifeTimer", 0.0);
        // Guard read by returnItemToOwner so the item is given back at most once per mimic.
        mob.getPersistentData().m_128379_("ItemReturned", false); // Controla si ya devolvió el item

        // Marcar que este jugador ya tiene un Mimic spawneado
        player.getPersistentData().m_128379_("MimicIsSpawned", true);

        if (mob instanceof LivingEntity living) {
            // Lasts 1200 ticks, longer than MAX_LIFE_TIME, so it covers the mimic's whole life.
            living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 1200, 0, false, false));
        }

        world.m_7967_(mob);
        // Turns the player's view toward the mimic's eye position as it appears.
        player.m_7618_(EntityAnchorArgument.Anchor.EYES, mob.m_20299_(1.0F));

        if (mob instanceof Mob m) {
            m.m_6710_(player);
            m.m_6858_(true);
        }
    }

    @SubscribeEvent
    public static void onMimicHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.getPersistentData().m_128471_("TauntingMimic")) return;

        // Only fall damage is cancelled for taunting mimics. All other damage still applies.
        if (event.getSource().m_19385_().equals("fall")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onMimicTick(LivingEvent.LivingTickEvent event) {
        LivingEntity mob = event.getEntity();
        if (mob == null) return;

        CompoundTag data = mob.getPersistentData();
        if (!data.m_128471_("TauntingMimic")) return;
        if (mob.m_9236_().m_5776_()) return; // no en cliente

        // The timer lives in the entity's persistent data, so it counts up one per update and
        // keeps its value in that data.
        double timer = data.m_128459_("LifeTimer") + 1;
        data.m_128347_("LifeTimer", timer);

        if (timer >= MAX_LIFE_TIME) {
            returnItemToOwner(mob, true);
            return;
        }

        Player player = getOwnerPlayer(mob);
        if (player == null) return;

        // Touching the owner, either by overlapping boxes or by coming within 1.9 blocks, ends the
        // chase and returns the item.
        if (mob.m_20191_().m_82381_(player.m_20191_())) {
            returnItemToOwner(mob, true);
            return;
        }

        double dist = mob.m_20270_(player);
        if (dist < 1.9) {
            returnItemToOwner(mob, true);
            return;
        }

        Vec3 away = mob.m_20182_().m_82546_(player.m_20182_());
        // The vertical part is removed so the mimic flees only horizontally.
        away = new Vec3(away.f_82479_, 0, away.f_82481_);
        // Skips this tick when the two are at almost the same horizontal spot, since that
        // direction cannot be normalized.
        if (away.m_82556_() < 0.001) return;
        away = away.m_82541_();

        if (mob instanceof Mob m) {
            m.m_6710_(player);
            m.m_6858_(true);

            // Paths toward a point 20 blocks away from the player. The velocity below also pushes
            // it directly.
            double tx = mob.m_20185_() + away.f_82479_ * 20;
            double tz = mob.m_20189_() + away.f_82481_ * 20;
            m.m_21573_().m_26519_(tx, mob.m_20186_(), tz, RUN_SPEED);
        }

        // Keeps the current vertical speed. Horizontal speed is 0.22 on the ground and 0.2 in the
        // air.
        double speed = mob.m_20096_() ? RUN_SPEED : 0.2;
        mob.m_20334_(away.f_82479_ * speed, mob.m_20184_().f_82480_, away.f_82481_ * speed);

        // Yaw matching the flee direction. For example, moving along +z gives atan2(0, 1) = 0°.
        float yaw = (float) (Math.atan2(-away.f_82479_, away.f_82481_) * 180.0 / Math.PI);
        mob.m_146922_(yaw);
        mob.m_5616_(yaw);
        mob.m_5618_(yaw);
    }

    @SubscribeEvent
    public static void onMimicDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.getPersistentData().m_128471_("TauntingMimic")) return;

        // Devolver el item al jugador cuando muere el Mimic
        returnItemToOwner(entity, false);
    }

    private static Player getOwnerPlayer(Entity mob) {
        CompoundTag data = mob.getPersistentData();
        if (!data.m_128403_("MimicOwnerUUID")) return null;

        UUID uuid = data.m_128342_("MimicOwnerUUID");
        // Returns null when the owner is not on this server.
        return mob.m_9236_() instanceof ServerLevel sl ? sl.m_7654_().m_6846_().m_11259_(uuid) : null;
    }

    private static void returnItemToOwner(Entity mob, boolean discard) {
        CompoundTag data = mob.getPersistentData();

        // Evitar devolver el item múltiples veces
        if (data.m_128471_("ItemReturned")) {
            return;
        }

        Player player = getOwnerPlayer(mob);
        // With the owner offline, nothing is marked returned, so a later call can still deliver
        // the item.
        if (player == null) return;

        // An owner who no longer awaits this item got it back at login while this mimic was out of
        // the logout scan's reach, so it is not given twice.
        if (!data.m_128469_("MimicStolenItem").equals(player.getPersistentData().m_128469_("StolenItemData"))) {
            data.m_128379_("ItemReturned", true);
            if (discard && !mob.m_146910_()) mob.m_146870_();
            return;
        }

        ItemStack item = ItemStack.m_41712_(data.m_128469_("MimicStolenItem"));
        if (!item.m_41619_()) {
            // Añadir al inventario; si no cabe, soltarlo
            if (!player.m_150109_().m_36054_(item)) {
                player.m_36176_(item, false);
            }
        }

        // Marcar que ya se devolvió el item
        data.m_128379_("ItemReturned", true);

        // Resetear TODOS los estados del jugador
        player.getPersistentData().m_128379_("MimicHasItem", false);
        player.getPersistentData().m_128379_("MimicIsSpawned", false);
        player.getPersistentData().m_128473_("StolenItemData");
        player.getPersistentData().m_128379_("ReturnMimicItemOnLogin", false);
        player.getPersistentData().m_128347_("MimicSpawnTimer", 0.0);

        // Skips discarding a mimic that is already removed.
        if (discard && !mob.m_146910_()) {
            mob.m_146870_();
        }
    }

    // Método auxiliar para recuperar el item desde los datos del jugador
    private static void restoreItemFromPlayerData(Player player) {
        CompoundTag playerData = player.getPersistentData();
        if (!playerData.m_128441_("StolenItemData")) return;

        CompoundTag stolenItemData = playerData.m_128469_("StolenItemData");
        ItemStack stolenItem = ItemStack.m_41712_(stolenItemData);

        // An empty stored item leaves the player's keys unchanged.
        if (stolenItem.m_41619_()) return;

        // Añadir al inventario; si no cabe, soltarlo
        if (!player.m_150109_().m_36054_(stolenItem)) {
            player.m_36176_(stolenItem, false);
        }

        // Resetear TODOS los estados
        playerData.m_128473_("StolenItemData");
        playerData.m_128379_("MimicHasItem", false);
        playerData.m_128379_("MimicIsSpawned", false);
        playerData.m_128379_("ReturnMimicItemOnLogin", false);
    }
}
