/*
 * Spawns a chasing entity when a player breaks a block deep underground, then drives it each tick
 * until it reaches the player or its time runs out. onBlockBreak rolls a small chance and defers
 * spawnMimic to the server's task queue. spawnMimic tags the new entity with the "SmartMimic" flag
 * and its chase and break state in persistent data. onMimicUpdate reads that flag on every living
 * tick, counts the chase timer, and either breaks a blocking block through breakOnlyObstacle or
 * sends the entity toward the player. clearBreakingData resets the break keys whenever breaking
 * stops.
 */
package net.mcreator.mimic;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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

@Mod.EventBusSubscriber
public class CaveMimicTrapSystem {

    // CHANCE (0.009%)
    private static final double SPAWN_CHANCE = 0.00009;

    // CHASE SPEED
    private static final double CHASE_SPEED = 1.2;

    /**
     * Reach limit in blocks for breaking; it is compared squared, so the effective limit is 9.0 in
     * squared distance.
     */
    private static final double BREAK_DISTANCE = 3.0;

    /**
     * Counted in tick events: the timer gains 1 per onMimicUpdate call, so the entity is removed
     * on the 600th.
     */
    private static final int MAX_CHASE_TIME = 600;

    // BLOCK BREAK
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {

        Player player = event.getPlayer();
        // The break event can carry no player, and the rest of the method needs one as the chase
        // target.
        if (player == null) return;

        if (!CopyskinplayerAdvancement.canRun(player)) return;

        if (!(event.getLevel() instanceof ServerLevel world)) return;

        // Only breaks made while the player's m_20186_ value is below 40 can trigger a spawn.
        if (player.m_20186_() >= 40) return;

        // About 9 in every 100,000 qualifying breaks pass this roll.
        if (Math.random() >= SPAWN_CHANCE) return;

        BlockPos brokenBlock = event.getPos().m_7949_();

        // The spawn is queued on the server executor, not run inside the event, and the queued
        // task checks m_46859_ at the saved position again before spawning.
        world.m_7654_().execute(() -> {
            if (!world.m_46859_(brokenBlock)) return;
            spawnMimic(player, world, brokenBlock);
        });
    }

    // SPAWN
    private static void spawnMimic(Player player, ServerLevel world, BlockPos brokenBlock) {

        // The 0.5 offsets centre the entity on the block's X and Z while Y stays at the block's
        // base.
        double spawnX = brokenBlock.m_123341_() + 0.5;
        double spawnY = brokenBlock.m_123342_();
        double spawnZ = brokenBlock.m_123343_() + 0.5;

        Entity mimic = MimicModEntities.MIMIC.get().m_20615_(world);
        if (mimic == null) return;

        double dx = player.m_20185_() - spawnX;
        double dz = player.m_20189_() - spawnZ;

        // Facing angle in degrees from the horizontal offset to the player: dx=0, dz=1 gives 0,
        // and dx=1, dz=0 gives -90.
        float yaw = (float)(Math.atan2(-dx, dz) * 180 / Math.PI);

        mimic.m_7678_(spawnX, spawnY, spawnZ, yaw, 0);

        // These keys are the only link between this spawn and onMimicUpdate, which ignores any
        // entity without "SmartMimic".
        mimic.getPersistentData().m_128379_("SmartMimic", true);
        mimic.getPersistentData().m_128347_("ChaseTimer", 0);
        mimic.getPersistentData().m_128379_("BreakingBlock", false);
        mimic.getPersistentData().m_128405_("BreakProgress", 0);

        if (mimic instanceof Mob mob) {
            mob.m_6710_(player);
        }

        world.m_7967_(mimic);
    }

    // UPDATE
    @SubscribeEvent
    public static void onMimicUpdate(LivingEvent.LivingTickEvent event) {

        LivingEntity entity = event.getEntity();
        if (entity == null) return;

        // Every living entity passes through this tick handler, so the persistent flag filters out
        // all but spawned mimics.
        if (!entity.getPersistentData().m_128471_("SmartMimic")) return;

        Level world = entity.m_9236_();
        if (world.m_5776_()) return;

        // The chase follows whichever player is nearest within 32 blocks at each tick, not only
        // the player who broke the block; with none in range the timer stays paused.
        Player player = world.m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 32.0, false);
        if (player == null) return;

        // TIME UP
        double timer = entity.getPersistentData().m_128459_("ChaseTimer");
        timer += 1;
        entity.getPersistentData().m_128347_("ChaseTimer", timer);

        // Breaking state is cleared before removal so no stale break keys remain on the entity.
        if (timer >= MAX_CHASE_TIME) {
            clearBreakingData(entity);
            entity.m_146870_();
            return;
        }

        if (entity instanceof Mob mob && mob.m_5448_() == null) {
            mob.m_6710_(player);
        }

        // While a block is being broken the entity stays put; it navigates at CHASE_SPEED only
        // when breakOnlyObstacle returns false.
        boolean breaking = breakOnlyObstacle(entity, world, player);

        if (!breaking && entity instanceof Mob navigatingMob) {
            navigatingMob.m_21573_().m_5624_(player, CHASE_SPEED);
        }

        // Closer than 1.6 blocks counts as a catch: the player gets an effect for 100 ticks at
        // amplifier 1 and a red chat line, and the entity is removed.
        if (entity.m_20270_(player) < 1.6) {

            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 1));

            player.m_213846_(Component.m_237113_("I have possessed you...").m_130940_(ChatFormatting.RED));

            clearBreakingData(entity);
            entity.m_146870_();
        }
    }

    // BREAK
    private static boolean breakOnlyObstacle(Entity entity, Level world, Player player) {

        // Decides whether the entity is busy with a block between it and the player, and returns
        // true only while it is breaking one. Each call adds one tick of progress, shows cracks,
        // and breaks the block once progress reaches the computed break time.
        if (!(world instanceof ServerLevel serverLevel)) return false;

        Vec3 entityPos = entity.m_20182_();
        Vec3 toPlayer = player.m_20182_().m_82546_(entityPos);

        // A near-zero offset to the player gives no usable direction for the probe below.
        if (toPlayer.m_82556_() < 0.001) return false;

        toPlayer = toPlayer.m_82541_();

        // The probe sits 1.2 blocks along the scaled direction, at foot height (+0.2) and head
        // height (+1.2); the head block is chosen first when both are filled.
        BlockPos feetLevel = new BlockPos((int) Math.floor(entity.m_20185_() + toPlayer.f_82479_ * 1.2), (int) Math.floor(entity.m_20186_() + 0.2), (int) Math.floor(entity.m_20189_() + toPlayer.f_82481_ * 1.2));
        BlockPos headLevel = new BlockPos((int) Math.floor(entity.m_20185_() + toPlayer.f_82479_ * 1.2), (int) Math.floor(entity.m_20186_() + 1.2), (int) Math.floor(entity.m_20189_() + toPlayer.f_82481_ * 1.2));

        BlockPos targetBlock = null;
        if (!world.m_46859_(headLevel)) {
            targetBlock = headLevel;
        } else if (!world.m_46859_(feetLevel)) {
            targetBlock = feetLevel;
        }

        if (targetBlock == null) {
            clearBreakingData(entity);
            entity.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            return false;
        }

        Block block = world.m_8055_(targetBlock).m_60734_();

        // Four specific block types are never broken; hitting one clears progress and empties the
        // hand so normal navigation resumes.
        if (block == Blocks.f_50752_ || block == Blocks.f_50375_ ||
                block == Blocks.f_50257_ || block == Blocks.f_50258_) {
            clearBreakingData(entity);
            entity.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            return false;
        }

        // Too far to reach: returns false without clearing, so any saved progress stays until a
        // reachable target changes it.
        if (entity.m_20238_(Vec3.m_82512_(targetBlock)) > BREAK_DISTANCE * BREAK_DISTANCE) {
            return false;
        }

        ItemStack tool = getBestToolForBlock(block);

        // Blocks outside all four tool tags can't be broken at all and are abandoned like the
        // excluded blocks.
        if (tool.m_41619_()) {
            clearBreakingData(entity);
            entity.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            return false;
        }
        entity.m_8061_(EquipmentSlot.MAINHAND, tool);

        // The target is tracked as a string key; a different key means a new block, so progress
        // restarts from 0.
        String currentBlock = targetBlock.m_123344_();
        String savedBlock = entity.getPersistentData().m_128461_("BreakingBlockPos");

        if (!currentBlock.equals(savedBlock)) {

            entity.getPersistentData().m_128359_("BreakingBlockPos", currentBlock);
            entity.getPersistentData().m_128405_("BreakProgress", 0);
            entity.getPersistentData().m_128379_("BreakingBlock", true);
        }
        lookAtBlock(entity, targetBlock);

        int progress = entity.getPersistentData().m_128451_("BreakProgress");
        progress++;
        entity.getPersistentData().m_128405_("BreakProgress", progress);

        // unbreakable blocks keep the mimic busy without progress
        float hardness = world.m_8055_(targetBlock).m_60800_(world, targetBlock);
        // A negative hardness makes the block unbreakable: progress still counts up and true is
        // returned, so the entity keeps trying and never moves on.
        if (hardness < 0) return true;

        float toolSpeed = tool.m_41691_(world.m_8055_(targetBlock));
        if (toolSpeed <= 0) toolSpeed = 1.0f;

        int efficiency = EnchantmentHelper.m_44843_(Enchantments.f_44984_, tool);

        double efficiencyBonus = 0;
        if (efficiency > 0) {
            // Level 5 gives 5*5+1 = 26 added to the tool speed.
            efficiencyBonus = (efficiency * efficiency + 1);
        }

        double effectiveSpeed = toolSpeed + efficiencyBonus;

        // Ticks needed, floored at 2: with hardness 50 and a speed of 9 plus 26, 1500/35 is about
        // 42.9 ticks.
        double breakTime = Math.max(2.0, (hardness * 30.0) / effectiveSpeed);

        // Progress scaled to a 0–9 crack stage: 21 of 42.9 ticks gives 4.89, truncated to 4.
        int crackStage = (int) ((progress / breakTime) * 10.0);
        crackStage = Math.min(9, Math.max(0, crackStage));
        serverLevel.m_6801_(entity.m_19879_(), targetBlock, crackStage);

        if (progress >= breakTime) {
            // Stage -1 is sent after breaking so the crack overlay doesn't linger on the emptied
            // position.
            serverLevel.m_46953_(targetBlock, true, entity);
            serverLevel.m_6801_(entity.m_19879_(), targetBlock, -1);
            clearBreakingData(entity);
            entity.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        }
        return true;
    }

    // TOOL FINDER
    private static ItemStack getBestToolForBlock(Block block) {

        // The four tags are tested in order and the first match wins; each returned tool carries
        // enchantment level 5.
        if (block.m_49966_().m_204336_(BlockTags.f_144282_)) {
            ItemStack tool = new ItemStack(Items.f_42395_);
            addEfficiencyV(tool);
            return tool;
        }

        if (block.m_49966_().m_204336_(BlockTags.f_144280_)) {
            ItemStack tool = new ItemStack(Items.f_42396_);
            addEfficiencyV(tool);
            return tool;
        }
        if (block.m_49966_().m_204336_(BlockTags.f_144283_)) {
            ItemStack tool = new ItemStack(Items.f_42394_);
            addEfficiencyV(tool);
            return tool;
        }
        if (block.m_49966_().m_204336_(BlockTags.f_144281_)) {
            ItemStack tool = new ItemStack(Items.f_42397_);
            addEfficiencyV(tool);
            return tool;
        }
        return ItemStack.f_41583_;
    }

    // EFFICIENCY V
    private static void addEfficiencyV(ItemStack item) {
        item.m_41663_(Enchantments.f_44984_, 5);
    }

    /**
     * Removes the saved position key too, so the next target always counts as a new block.
     */
    private static void clearBreakingData(Entity entity) {
        entity.getPersistentData().m_128379_("BreakingBlock", false);
        entity.getPersistentData().m_128405_("BreakProgress", 0);
        entity.getPersistentData().m_128473_("BreakingBlockPos");
    }

    // LOOK AT
    private static void lookAtBlock(Entity entity, BlockPos pos) {
        // Offsets point at the block's centre; pitch is negative when the block is above the
        // entity, and the same yaw is applied to the body, the head and the living-entity
        // rotation.
        double x = pos.m_123341_() + 0.5 - entity.m_20185_();
        double y = pos.m_123342_() + 0.5 - entity.m_20186_();
        double z = pos.m_123343_() + 0.5 - entity.m_20189_();
        double horizontal = Math.sqrt(x * x + z * z);
        float yaw = (float)(Math.atan2(-x, z) * 180 / Math.PI);
        float pitch = (float)(-Math.atan2(y, horizontal) * 180 / Math.PI);
        entity.m_146922_(yaw);
        entity.m_5616_(yaw);
        if (entity instanceof LivingEntity living) {
            living.m_5618_(yaw);
        }
        entity.m_146926_(pitch);
    }
}
