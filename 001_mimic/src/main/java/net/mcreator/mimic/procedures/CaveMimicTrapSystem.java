/*
 * Runs a rare trap that spawns a "mimic:mimic" entity in the spot a player has just mined out and
 * then steers that entity each tick. onBlockBreak rolls the chance and defers spawnMimic to the
 * server task queue. spawnMimic tags the entity with "SmartMimic" and chase and break counters in
 * its persistent data. onMimicUpdate reads those keys on every living tick to chase the nearest
 * player, dig through blocks in the way via breakOnlyObstacle, and remove itself after a timeout
 * or on reaching the player. Block-breaking state is kept only in persistent data and is reset
 * through clearBreakingData.
 */
package net.mcreator.mimic.procedures;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class CaveMimicTrapSystem {

    /**
     * Rolled once per qualifying block break against Math.random(), so on average about one in
     * 11,111 breaks below Y=40 spawns a mimic.
     */
    private static final double SPAWN_CHANCE = 0.00009; // 9/100000 chance
    private static final double CHASE_SPEED = 1.2;
    /**
     * Maximum distance in blocks from the mimic to the centre of an obstacle it may mine; it is
     * compared squared (9.0) against distanceToSqr.
     */
    private static final double BREAK_DISTANCE = 3.0;
    /**
     * Counted in ChaseTimer, which grows by one per tick only while a player is within 32 blocks.
     */
    private static final int MAX_CHASE_TIME = 600; // 30 detik (600 tick)

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();

        // Player storyline check
        if (!CopyskinplayerAdvancement.canRun(player))
            return;

        // Only server levels spawn mimics; the binding gives the ServerLevel used by the deferred
        // task.
        if (!(event.getLevel() instanceof ServerLevel world))
            return;

        // Hanya di bawah Y=40
        if (player.getY() >= 40)
            return;

        // Chance 9/100000
        if (Math.random() >= SPAWN_CHANCE)
            return;

        // An immutable copy is taken because the position is read later, inside the deferred task,
        // after this event has returned.
        BlockPos brokenBlock = event.getPos().immutable();

        world.getServer().execute(() -> {

            if (!world.isEmptyBlock(brokenBlock))
                return;

            spawnMimic(player, world, brokenBlock);
        });
    }

    private static void spawnMimic(Player player, ServerLevel world, BlockPos brokenBlock) {

        // Centres the mimic on the block's X/Z so it stands in the middle of the mined space; Y is
        // the block's floor.
        double spawnX = brokenBlock.getX() + 0.5;
        double spawnY = brokenBlock.getY();
        double spawnZ = brokenBlock.getZ() + 0.5;

        Entity mimic = ForgeRegistries.ENTITY_TYPES
                .getValue(new ResourceLocation("mimic:mimic"))
                .create(world);

        // create can yield null, for example when the entity type cannot be instantiated in this
        // level.
        if (mimic == null)
            return;

        // ===== HADAP LANGSUNG KE PLAYER =====
        double dx = player.getX() - spawnX;
        double dz = player.getZ() - spawnZ;
        // Minecraft yaw is 0 when facing +Z; a player one block east (dx=1, dz=0) gives atan2(-1,
        // 0) = -90°, which faces +X.
        float yaw = (float) (Math.atan2(-dx, dz) * (180 / Math.PI));

        mimic.moveTo(spawnX, spawnY, spawnZ, yaw, 0);

        // These keys are read back by onMimicUpdate and breakOnlyObstacle; without SmartMimic the
        // tick handler ignores the entity.
        mimic.getPersistentData().putBoolean("SmartMimic", true);
        mimic.getPersistentData().putDouble("ChaseTimer", 0);
        mimic.getPersistentData().putBoolean("BreakingBlock", false);
        mimic.getPersistentData().putInt("BreakProgress", 0);

        if (mimic instanceof Mob mob) {
            mob.setTarget(player);
        }

        world.addFreshEntity(mimic);
    }

    @SubscribeEvent
    public static void onMimicUpdate(LivingEvent.LivingTickEvent event) {

        LivingEntity entity = event.getEntity();
        if (entity == null)
            return;

        // LivingTickEvent fires for every living entity, so this tag check is what limits the
        // logic to mimics spawned here.
        if (!entity.getPersistentData().getBoolean("SmartMimic"))
            return;

        Level world = entity.level();
        if (world.isClientSide)
            return;

        // Nearest player within 32 blocks; with none in range the mimic neither chases nor ages.
        Player player = world.getNearestPlayer(
                entity.getX(),
                entity.getY(),
                entity.getZ(),
                32,
                false);

        if (player == null)
            return;

        // Stored as a double, so the value survives as persistent data between ticks; after 600
        // ticks the mimic is discarded.
        double timer = entity.getPersistentData().getDouble("ChaseTimer");
        timer++;
        entity.getPersistentData().putDouble("ChaseTimer", timer);

        // 30 DETIK LANGSUNG HILANG
        if (timer >= MAX_CHASE_TIME) {
            // Cleared before discard so no BreakingBlockPos or progress is left on the removed
            // entity's data.
            clearBreakingData(entity);
            entity.discard();
            return;
        }

        // PAKSA TARGET ALWAYS PLAYER
        if (entity instanceof Mob mob && mob.getTarget() == null) {
            mob.setTarget(player);
        }

        // While an obstacle is being mined the path order is skipped, so the mimic stands still
        // instead of pathing away from the block.
        boolean breaking = breakOnlyObstacle(entity, world, player);

        if (!breaking && entity instanceof Mob mob) {
            mob.getNavigation().moveTo(player, CHASE_SPEED);
        }

        // Jika dekat player
        if (entity.distanceTo(player) < 1.6) {

            // Nausea for 100 ticks at amplifier 1, then the mimic disappears on the same tick.
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 1));
            player.displayClientMessage(
                    Component.literal("I have possessed you...")
                            .withStyle(ChatFormatting.RED),
                    false);

            clearBreakingData(entity);
            entity.discard();
        }
    }

    /**
     * Returns true while the mimic is working on a block (including unbreakable ones it keeps
     * staring at), false when there is nothing to mine or the block is excluded, out of reach or
     * has no matching tool; progress lives in "BreakProgress" and "BreakingBlockPos".
     */
    private static boolean breakOnlyObstacle(Entity entity, Level world, Player player) {

        if (!(world instanceof ServerLevel serverLevel))
            return false;

        Vec3 entityPos = entity.position();
        Vec3 toPlayer = player.position().subtract(entityPos);

        // Guards normalize() against a near-zero vector when the mimic stands on the player.
        if (toPlayer.lengthSqr() < 0.001)
            return false;

        // The vector is normalized in 3D, so a height difference shrinks the X/Z step; with the
        // player straight above, the probes land in the mimic's own column.
        toPlayer = toPlayer.normalize();

        // Probes 1.2 blocks ahead toward the player, once just above the feet and once at head
        // height.
        BlockPos feetLevel = BlockPos.containing(
                entity.getX() + toPlayer.x * 1.2,
                entity.getY() + 0.2,
                entity.getZ() + toPlayer.z * 1.2);

        BlockPos headLevel = BlockPos.containing(
                entity.getX() + toPlayer.x * 1.2,
                entity.getY() + 1.2,
                entity.getZ() + toPlayer.z * 1.2);

        BlockPos targetBlock = null;

        // The head-level block is chosen first, so a two-high wall is opened from the top down.
        if (!world.isEmptyBlock(headLevel)) {
            targetBlock = headLevel;
        } else if (!world.isEmptyBlock(feetLevel)) {
            targetBlock = feetLevel;
        }

        // Kalau tidak ada obstacle → hentikan semua progress
        if (targetBlock == null) {
            clearBreakingData(entity);
            entity.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            return false;
        }

        Block block = world.getBlockState(targetBlock).getBlock();
        if (block == Blocks.BEDROCK || block == Blocks.BARRIER ||
                block == Blocks.END_PORTAL ||
                block == Blocks.END_PORTAL_FRAME) {
            clearBreakingData(entity);
            entity.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            return false;
        }

        // Out of reach returns false without clearing progress, so the mimic walks closer and
        // resumes the same block.
        if (entity.distanceToSqr(Vec3.atCenterOf(targetBlock)) > BREAK_DISTANCE * BREAK_DISTANCE) {
            return false;
        }

        // A block in none of the four tool tags yields an empty stack and is never mined.
        ItemStack bestTool = getBestToolForBlock(block);

        if (bestTool.isEmpty()) {
            clearBreakingData(entity);
            entity.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            return false;
        }

        entity.setItemSlot(EquipmentSlot.MAINHAND, bestTool);

        // The position string identifies the current block; a different block than the saved one
        // restarts progress at 0.
        String currentBlock = targetBlock.toShortString();
        String savedBlock = entity.getPersistentData().getString("BreakingBlockPos");

        if (!currentBlock.equals(savedBlock)) {
            entity.getPersistentData().putString("BreakingBlockPos", currentBlock);
            entity.getPersistentData().putInt("BreakProgress", 0);
            entity.getPersistentData().putBoolean("BreakingBlock", true);
        }

        lookAtBlock(entity, targetBlock);

        int progress = entity.getPersistentData().getInt("BreakProgress");
        progress++;
        entity.getPersistentData().putInt("BreakProgress", progress);

        // Negative hardness marks unbreakable blocks; the method still returns true, so the mimic
        // keeps facing the block and does not path.
        float hardness = world.getBlockState(targetBlock).getDestroySpeed(world, targetBlock);

        if (hardness < 0)
            return true;

        // Hitung break time
        float toolSpeed = bestTool.getDestroySpeed(world.getBlockState(targetBlock));
        if (toolSpeed <= 0)
            toolSpeed = 1.0f;

        int efficiency = EnchantmentHelper.getItemEnchantmentLevel(
                Enchantments.BLOCK_EFFICIENCY,
                bestTool);

        // Formula: roundTime = max(2, hardness * 30 / (toolSpeed + (efficiency * efficiency + 1)))
        double efficiencyBonus = 0;
        if (efficiency > 0) {
            efficiencyBonus = (double) efficiency * efficiency + 1;
        }

        double effectiveSpeed = toolSpeed + efficiencyBonus;
        // Example with hardness 1.5, tool speed 9 and Efficiency 1 (bonus 2): 1.5 × 30 / 11 ≈ 4.09
        // ticks, so the block breaks when progress reaches 5; the floor of 2 stops soft blocks
        // breaking in one tick.
        double breakTime = Math.max(2, (hardness * 30.0) / effectiveSpeed);

        // Hitung crack stage
        int crackStage = (int) ((progress / breakTime) * 10);
        crackStage = Math.min(9, Math.max(0, crackStage)); // Clamp antara 0-9

        // Kirim progress crack ke client SEKALI per tick
        serverLevel.destroyBlockProgress(entity.getId(), targetBlock, crackStage);

        if (progress >= breakTime) {
            // Passing true drops the block's items as if mined, with the mimic as the breaking
            // entity.
            serverLevel.destroyBlock(targetBlock, true, entity);
            serverLevel.destroyBlockProgress(entity.getId(), targetBlock, -1); // Reset crack (-1 = no crack)

            clearBreakingData(entity);
            entity.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        }

        return true;
    }

    /**
     * Tags are checked in order pickaxe, axe, shovel, hoe on the block's default state, so a block
     * in several tags gets the first match.
     */
    private static ItemStack getBestToolForBlock(Block block) {

        if (block.defaultBlockState()
                .is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            ItemStack tool = new ItemStack(Items.NETHERITE_PICKAXE);
            addEfficiencyI(tool);
            return tool;
        }

        if (block.defaultBlockState()
                .is(BlockTags.MINEABLE_WITH_AXE)) {
            ItemStack tool = new ItemStack(Items.NETHERITE_AXE);
            addEfficiencyI(tool);
            return tool;
        }

        if (block.defaultBlockState()
                .is(BlockTags.MINEABLE_WITH_SHOVEL)) {
            ItemStack tool = new ItemStack(Items.NETHERITE_SHOVEL);
            addEfficiencyI(tool);
            return tool;
        }

        // MINEABLE_WITH_HOE
        if (block.defaultBlockState()
                .is(BlockTags.MINEABLE_WITH_HOE)) {
            ItemStack tool = new ItemStack(Items.NETHERITE_HOE);
            addEfficiencyI(tool);
            return tool;
        }

        return ItemStack.EMPTY;
    }

    private static void addEfficiencyI(ItemStack item) {
        // Applies Efficiency at level 1.
        item.enchant(Enchantments.BLOCK_EFFICIENCY, 1);
    }

    private static void clearBreakingData(Entity entity) {
        entity.getPersistentData().putBoolean("BreakingBlock", false);
        entity.getPersistentData().putInt("BreakProgress", 0);
        entity.getPersistentData().remove("BreakingBlockPos");
    }

    private static void lookAtBlock(Entity entity, BlockPos pos) {

        double dx = pos.getX() + 0.5 - entity.getX();
        double dy = pos.getY() + 0.5 - entity.getY();
        double dz = pos.getZ() + 0.5 - entity.getZ();

        double horizontal = Math.sqrt(dx * dx + dz * dz);

        float yaw = (float) (Math.atan2(-dx, dz) * (180 / Math.PI));
        // Pitch is negative when the block centre is above the mimic's feet, tilting the head up.
        float pitch = (float) (-Math.atan2(dy, horizontal) * (180 / Math.PI));

        entity.setYRot(yaw);
        entity.setYHeadRot(yaw);
        if (entity instanceof LivingEntity living) {
            living.setYBodyRot(yaw);
        }
        entity.setXRot(pitch);
    }

}
