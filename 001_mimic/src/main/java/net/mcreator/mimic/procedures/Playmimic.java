package net.mcreator.mimic.procedures;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Forge event handlers for the taunting mimic: a rare per-tick theft of the main-hand item, a
 * delayed spawn of a mob holding it, its flee behaviour, and the item's return. State lives in the
 * player's and the mob's persistent data.
 */
@Mod.EventBusSubscriber(modid = "mimic")
public class Playmimic {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per player tick, after the tick, on the server only, so the later cast to
        // ServerLevel holds.
        if (event.phase == TickEvent.Phase.END && event.player != null && !event.player.level().isClientSide) {
            Player player = event.player;

            //Avancement requis
            if (!CopyskinplayerAdvancement.canRun(player)) return;

            Level world = player.level();

            // 1. Détection des joueurs au-dessus de Y=62
            if (player.getY() > 62 && Math.random() < 0.00001 && !player.getMainHandItem().isEmpty()
                    && !player.getPersistentData().getBoolean("MimicHasItem")) {
                // At 0.00001 per tick this averages about 100000 ticks above Y=62 with a held
                // item. The MimicHasItem check stops a second theft from overwriting the stored
                // stack.
                stealFromPlayer(player);
            }

            // 2. Délai de spawn et apparition du Mimic
            if (player.getPersistentData().getBoolean("MimicHasItem") && !player.getPersistentData().getBoolean("MimicIsSpawned")) {
                // Counts ticks since the theft. It is reset to 0 in stealFromPlayer but not in
                // returnItem.
                double timer = player.getPersistentData().getDouble("MimicSpawnTimer") + 1;
                player.getPersistentData().putDouble("MimicSpawnTimer", timer);

                // 100 ticks, about 5 seconds. If the mob fails to be created, MimicIsSpawned stays
                // false and the spawn is retried every later tick.
                if (timer >= 100.0) {
                    spawnTauntingMimic(player, (ServerLevel) world);
                }
            }
        }
    }

    private static void stealFromPlayer(Player player) {
        // The copy is stored before the hand is emptied, so the saved NBT keeps the full stack.
        ItemStack stolenItem = player.getMainHandItem().copy();
        CompoundTag itemNbt = new CompoundTag();
        stolenItem.save(itemNbt);

        player.getPersistentData().put("StolenItemData", itemNbt);
        player.getPersistentData().putBoolean("MimicHasItem", true);
        player.getPersistentData().putDouble("MimicSpawnTimer", 0.0);

        // Clears the main hand that was copied, even while an item is in use in the off hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    }

    private static void spawnTauntingMimic(Player player, ServerLevel world) {
        Vec3 lookVec = player.getLookAngle().normalize();
        double sx = player.getX() + (lookVec.x * 7.0);
        double sz = player.getZ() + (lookVec.z * 7.0);

        // The block containing the point, so negative coordinates round down, e.g. -3.4 becomes -4.
        BlockPos spawnPos = BlockPos.containing(sx, player.getY(), sz);
        // Only the column of spawnPos is used. The heightmap gives the Y of the top
        // motion-blocking, non-leaf block plus one.
        BlockPos groundPos = world.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawnPos);
        
        Entity mimic = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mimic:mimic")).create(world);
        if (mimic != null) {
            // Yaw plus 180 makes the mob face back toward the player.
            mimic.moveTo(sx, groundPos.getY(), sz, player.getYRot() + 180, 0);
            
            CompoundTag itemData = player.getPersistentData().getCompound("StolenItemData");
            mimic.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.of(itemData));

            if (mimic instanceof LivingEntity livingMimic) {
                livingMimic.addEffect(new MobEffectInstance(MobEffects.GLOWING, 1200, 0, false, false));
            }
            
            mimic.getPersistentData().putBoolean("TauntingMimic", true);
            mimic.getPersistentData().putDouble("LifeTimer", 0.0);
            mimic.getPersistentData().putString("MimicOwner", player.getStringUUID());
            // Set before addFreshEntity so the player tick handler stops spawning further mobs.
            player.getPersistentData().putBoolean("MimicIsSpawned", true);

            // On oriente le joueur vers le Mimic
            player.lookAt(EntityAnchorArgument.Anchor.EYES, mimic.getEyePosition(1.0f));

            world.addFreshEntity(mimic);
        }
    }

    @SubscribeEvent
    public static void onMimicHurt(LivingHurtEvent event) {
        // Fall damage is cancelled because the flee code launches the mob with large horizontal
        // speed and jumps.
        if (event.getEntity().getPersistentData().getBoolean("TauntingMimic") && event.getSource().getMsgId().equals("fall")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onMimicTick(LivingEvent.LivingTickEvent event) {
        LivingEntity mimic = event.getEntity();
        if (mimic != null && mimic.getPersistentData().getBoolean("TauntingMimic")) {
            Level world = mimic.level();
            // Only the robbed player within 50 blocks counts: the mob flees from them and the item
            // goes back to them.
            net.minecraft.world.entity.player.Player player = world.getNearestPlayer(mimic.getX(), mimic.getY(), mimic.getZ(), 50.0,
                    p -> !p.isSpectator() && p.getStringUUID().equals(mimic.getPersistentData().getString("MimicOwner")));

            if (player != null && !world.isClientSide) {
                double distance = mimic.distanceTo(player);
                double lifeTimer = mimic.getPersistentData().getDouble("LifeTimer") + 1;
                // LifeTimer increments once per server tick while the robbed player is in range.
                mimic.getPersistentData().putDouble("LifeTimer", lifeTimer);

                // --- INTERACTION PAR PROXIMITÉ ---
                if (distance < 1.9) {
                    // Touching distance ends the chase at once: the item goes back and the mob is
                    // removed.
                    returnItem(player, mimic, true);
                    return;
                }

                // Direction de fuite à l'opposé du joueur
                Vec3 fleeDir = mimic.position().subtract(player.position()).normalize();

                // --- DÉTECTION D'OBSTACLES ---
                fleeDir = avoidObstacles(mimic, world, fleeDir);

                // --- DÉTECTION DE VIDE (Focus sur le Floor) ---
                BlockPos nextFloor = BlockPos.containing(
                        mimic.getX() + fleeDir.x,
                        mimic.getY() - 1.0,
                        mimic.getZ() + fleeDir.z
                );
                // Treats the spot as a drop when the floor ahead and the block two below it are
                // both air.
                boolean isVoid = world.isEmptyBlock(nextFloor) && world.isEmptyBlock(nextFloor.below(2));

                if (isVoid) {
                    // On stoppe le mouvement pour que le mob ne se jette pas dans le vide
                    mimic.setDeltaMovement(0, mimic.getDeltaMovement().y, 0);
                } else if (lifeTimer <= 100.0) {
                    // PHASE 1 : FUITE LINÉAIRE
                    if (distance < 7.0) {
                        // Between ticks 101 and 299 no branch applies, so the mob keeps its
                        // previous motion as a pause.
                        mimic.setDeltaMovement(fleeDir.x * 0.20, mimic.getDeltaMovement().y, fleeDir.z * 0.20);
                    }
                    mimic.lookAt(EntityAnchorArgument.Anchor.EYES, player.getEyePosition(1.0f));
                } 
                else if (lifeTimer >= 300.0 && lifeTimer < 900.0) {
                    // PHASE 2 : FUITE PASSIVE & RÉPIT
                    if (distance < 20.0) {
                        double speed = mimic.onGround() ? 0.25 : 0.45;
                        mimic.setDeltaMovement(fleeDir.x * speed, mimic.getDeltaMovement().y, fleeDir.z * speed);
                    }
                    // atan2 gives a math angle from +X. Subtracting 90 converts it to Minecraft
                    // yaw, where 0 faces +Z; for example, fleeing along +Z gives 90 - 90 = 0.
                    float moveYaw = (float) (Math.atan2(fleeDir.z, fleeDir.x) * (180 / Math.PI)) - 90;
                    mimic.setYRot(moveYaw);
                }

                // --- FRANCHISSEMENT AUTOMATIQUE (Escaliers) ---
                BlockPos front = BlockPos.containing(
                        mimic.getX() + fleeDir.x,
                        mimic.getY() + 0.5,
                        mimic.getZ() + fleeDir.z
                );
                // A solid block at foot height ahead triggers a vanilla-sized jump velocity of
                // 0.42 to climb steps.
                if (!world.isEmptyBlock(front) && mimic.onGround()) {
                    mimic.setDeltaMovement(mimic.getDeltaMovement().x, 0.42, mimic.getDeltaMovement().z);
                }

                // Échappatoire finale
                if (lifeTimer >= 900.0) {
                    // After 900 ticks (45 s) the item is returned and the mob vanishes even if
                    // never caught.
                    returnItem(player, mimic, true);
                }
            }
        }
    }

    /**
     * Scanne le bloc devant le mob. Si c'est un mur, il essaie un mouvement latéral
     * pour "contourner" le problème.
     */
    private static Vec3 avoidObstacles(Entity mimic, Level world, Vec3 currentDir) {
        // Probes head height, one block along the flee direction.
        BlockPos front = BlockPos.containing(
                mimic.getX() + currentDir.x,
                mimic.getY() + 1.0,
                mimic.getZ() + currentDir.z
        );

        if (!world.isEmptyBlock(front)) {
            // Mur détecté ! On teste les côtés (Droite, puis Gauche)
            Vec3 right = new Vec3(-currentDir.z, 0, currentDir.x).normalize();
            // Tries the right side first. Left is returned without any check, even if it is also
            // blocked.
            if (world.isEmptyBlock(BlockPos.containing(mimic.getX() + right.x, mimic.getY() + 1, mimic.getZ() + right.z))) {
                return right;
            }
            return new Vec3(currentDir.z, 0, -currentDir.x).normalize();
        }
        return currentDir;
    }

    @SubscribeEvent
    public static void onMimicDeath(LivingDeathEvent event) {
        LivingEntity mimic = event.getEntity();
        if (mimic != null && mimic.getPersistentData().getBoolean("TauntingMimic")) {
            Level world = mimic.level();
            net.minecraft.world.entity.player.Player player = world.getNearestPlayer(mimic.getX(), mimic.getY(), mimic.getZ(), 50.0,
                    p -> !p.isSpectator() && p.getStringUUID().equals(mimic.getPersistentData().getString("MimicOwner")));

            // Whoever kills the mob, the robbed player gets the item back and their flags are
            // cleared; the mob's hand is emptied so it does not drop a second copy.
            if (player != null) {
                mimic.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                returnItem(player, mimic, false);
            }
        }
    }

    private static void returnItem(net.minecraft.world.entity.player.Player player, Entity mimic, boolean discard) {
        // Rebuilt from stored NBT, which is then cleared, so a later call recreates nothing.
        ItemStack stolenItem = ItemStack.of(player.getPersistentData().getCompound("StolenItemData"));
        player.getPersistentData().remove("StolenItemData");
        if (!player.getInventory().add(stolenItem)) {
            // A full inventory drops the stack at the player instead of losing it.
            player.spawnAtLocation(stolenItem);
        }

        player.getPersistentData().putBoolean("MimicHasItem", false);
        player.getPersistentData().putBoolean("MimicIsSpawned", false);

        if (discard) {
            mimic.discard();
        }
    }
}
