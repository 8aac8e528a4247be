/*
 * Runs at the end of every player tick and, once the level is known to be server-side, either
 * re-equips each Herobrine found near the player or, when none is found, rolls a small chance to
 * spawn one about 30 blocks away. Spawning tries random points on a circle, settles each one
 * through findGround and dresses the new entity with the same updateHerobrineEquipment used for
 * existing ones before adding it. Equipment copies the player's armour slot by slot, then picks
 * one main-hand item by priority: gapple, totem, shield, sword, axe, then a fixed default.
 */
package net.mcreator.mimic;

import java.util.List;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class HerobrineSpawnSystem {

    /**
     * Compared with one random draw per eligible tick. The same kind of draw is scaled by 2π for
     * the spawn angle, so it is treated as a fraction in [0,1), which makes this 1 chance in
     * 100000 per tick per player.
     */
    private static final double SPAWN_CHANCE = 0.00001D;
    /**
     * Radius of the circle of tried spawn points; for example, angle 0 puts the point 30 blocks
     * along +x from the player.
     */
    private static final double SPAWN_DISTANCE = 30D;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Only the END phase is handled, so the work runs once per player per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END)
            return;

        Player player = event.player;

        if (player.m_9236_().m_5776_())
            return;

        // The cast holds because client-side levels returned just above.
        ServerLevel level = (ServerLevel) player.m_9236_();

        // =========================
        // HEROBRINE ALREADY ALIVE
        // =========================

        List<Entity> herobrines = level.m_6443_(
                Entity.class,
                player.m_20191_().m_82400_(64.0),
                entity -> entity.m_6095_() == MimicModEntities.HEROBRINE.get()
        );

        // Any Herobrine in range blocks a new spawn. Each one is re-dressed from this player on
        // every tick, so when several players are near one Herobrine its gear follows whichever
        // player ticked last.
        if (!herobrines.isEmpty()) {

            for (Entity entity : herobrines) {

                if (entity instanceof LivingEntity herobrine) {

                    updateHerobrineEquipment(herobrine, player);

                }
            }

            return;
        }

        // =========================
        // NO HEROBRINE
        // =========================

        if (!level.m_46462_())
            return;

        // Reached only when m_46462_ on the level is true; otherwise no roll is made at all.
        if (level.f_46441_.m_188500_() >= SPAWN_CHANCE)
            return;

        spawnHerobrine(level, player);
    }

    // =========================
    // SPAWN SYSTEM
    // =========================

    private static void spawnHerobrine(ServerLevel level, Player player) {

        // Up to 12 random points are tried. A point that fails m_46805_, has no ground, or has a
        // blocked spawnPos or block above moves on to the next try, and if all 12 fail nothing
        // spawns this tick.
        for (int i = 0; i < 12; i++) {

            double angle = level.f_46441_.m_188500_() * Math.PI * 2;

            double x = player.m_20185_() + Math.cos(angle) * SPAWN_DISTANCE;
            double z = player.m_20189_() + Math.sin(angle) * SPAWN_DISTANCE;

            // The height comes from the player's block position, so the ground search starts level
            // with the player.
            int y = player.m_20183_().m_123342_();

            // floor before the int cast rounds negative coordinates down: x = -0.5 gives -1 rather
            // than 0.
            BlockPos pos = new BlockPos((int) Math.floor(x), y, (int) Math.floor(z));

            if (!level.m_46805_(pos))
                continue;

            BlockPos ground = findGround(level, pos);

            if (ground == null)
                continue;

            // Both spawnPos and the block above it must pass m_46859_, the same test findGround
            // applies to the two blocks over the ground.
            BlockPos spawnPos = ground.m_7494_();

            if (!level.m_46859_(spawnPos))
                continue;

            if (!level.m_46859_(spawnPos.m_7494_()))
                continue;

            Entity entity = MimicModEntities.HEROBRINE.get().m_20615_(level);

            if (entity instanceof LivingEntity herobrine) {

                // The +0.5 offsets centre the entity in the block. Its yaw is copied from the
                // player and its pitch is 0.
                herobrine.m_7678_(
                        spawnPos.m_123341_() + 0.5,
                        spawnPos.m_123342_(),
                        spawnPos.m_123343_() + 0.5,
                        player.m_146908_(),
                        0f
                );

                // Equipping before m_7967_ means the entity enters the level already dressed.
                updateHerobrineEquipment(herobrine, player);

                level.m_7967_(herobrine);

                return;
            }

            // Once a position passes, the loop ends here even if the created entity is not a
            // LivingEntity, so no later point is tried.
            return;
        }
    }

    // =========================
    // GROUND FINDER
    // =========================

    private static BlockPos findGround(Level level, BlockPos start) {

        // The downward scan comes first and the upward scan second; the first block that fails
        // m_46859_ while the two above it pass is returned. For start y = 64 it checks 64 down to
        // 57, then 64 up to 71, so 64 is checked twice, and the result is null when none of those
        // heights fit.
        for (int i = 0; i < 8; i++) {

            BlockPos check = start.m_6625_(i);

            if (!level.m_46859_(check) &&
                    level.m_46859_(check.m_7494_()) &&
                    level.m_46859_(check.m_6630_(2))) {
                return check;
            }
        }

        for (int i = 0; i < 8; i++) {

            BlockPos check = start.m_6630_(i);

            if (!level.m_46859_(check) &&
                    level.m_46859_(check.m_7494_()) &&
                    level.m_46859_(check.m_6630_(2))) {
                return check;
            }
        }

        return null;
    }

    // =========================
    // EQUIPMENT LOGIC
    // =========================

    private static void updateHerobrineEquipment(LivingEntity herobrine, Player player) {

        // Armour is handled before and apart from the main hand, so the returns below never skip
        // it.
        copyArmor(herobrine, player, EquipmentSlot.HEAD);
        copyArmor(herobrine, player, EquipmentSlot.CHEST);
        copyArmor(herobrine, player, EquipmentSlot.LEGS);
        copyArmor(herobrine, player, EquipmentSlot.FEET);

        /*
            HOLD GAPPLE
        */

        ItemStack gapple = findGoldenApple(player);

        // A gapple anywhere on the player wins. The hand is only replaced when it does not already
        // hold one of the two apple items, so an existing apple is not swapped every tick, and the
        // return skips every weapon step.
        if (!gapple.m_41619_()) {

            ItemStack currentMain =
                    herobrine.m_6844_(EquipmentSlot.MAINHAND);

            if (!currentMain.m_150930_(Items.f_42436_)
                    && !currentMain.m_150930_(Items.f_42437_)) {

                herobrine.m_8061_(
                        EquipmentSlot.MAINHAND,
                        gapple.m_41777_()
                );
            }

            return;
        }

        /*
            PLAYER HOLDING TOTEM
        */

        ItemStack mainHand = player.m_21205_();

        // The totem and shield are checked only in the player's main hand, not the inventory.
        // Either one overwrites Herobrine's hand with a fresh copy on every tick.
        if (mainHand.m_150930_(Items.f_42747_)) {

            herobrine.m_8061_(
                    EquipmentSlot.MAINHAND,
                    mainHand.m_41777_()
            );

            return;
        }

        /*
            PLAYER HOLDING SHIELD
        */

        if (mainHand.m_150930_(Items.f_42740_)) {

            herobrine.m_8061_(
                    EquipmentSlot.MAINHAND,
                    mainHand.m_41777_()
            );

            return;
        }

        /*
            STRONGEST SWORD
        */

        ItemStack strongestSword = findStrongestSword(player);

        if (!strongestSword.m_41619_()) {

            ItemStack current =
                    herobrine.m_6844_(EquipmentSlot.MAINHAND);

            double swordDmg = getWeaponDamage(strongestSword);
            double currentDmg = getWeaponDamage(current);

            // Replaces an empty hand, either of the two listed items (one is the fallback below,
            // so the fallback gets upgraded) or a weaker weapon. The comparison is strict: a sword
            // at 7 against a held 7 keeps the current item and falls through to the axe step.
            if (current.m_41619_()
                    || current.m_150930_(Items.f_42393_)
                    || current.m_150930_(Items.f_42396_)
                    || swordDmg > currentDmg) {

                herobrine.m_8061_(
                        EquipmentSlot.MAINHAND,
                        strongestSword.m_41777_()
                );

                return;
            }
        }

        /*
            STRONGEST AXE IN INVENTORY
        */

        ItemStack strongestAxe = findStrongestAxe(player);

        if (!strongestAxe.m_41619_()) {

            ItemStack current =
                    herobrine.m_6844_(EquipmentSlot.MAINHAND);

            // The axe only fills an empty hand, so it never replaces a sword, apple, totem or
            // shield already held.
            if (current.m_41619_()) {

                herobrine.m_8061_(
                        EquipmentSlot.MAINHAND,
                        strongestAxe.m_41777_()
                );

                return;
            }
        }

        /*
            FALLBACK
        */

        ItemStack current =
                herobrine.m_6844_(EquipmentSlot.MAINHAND);

        // The default is given only when every earlier step left the hand empty.
        if (current.m_41619_()) {

            herobrine.m_8061_(
                    EquipmentSlot.MAINHAND,
                    new ItemStack(Items.f_42393_)
            );
        }
    }

    /**
     * An empty player slot leaves Herobrine's armour in that slot as it is rather than clearing
     * it. Otherwise the player's piece is copied when Herobrine's slot is empty or m_41728_ is
     * false for the pair.
     */
    private static void copyArmor(LivingEntity herobrine, Player player, EquipmentSlot slot) {

        ItemStack playerArmor = player.m_6844_(slot);

        if (playerArmor.m_41619_())
            return;

        ItemStack currentArmor = herobrine.m_6844_(slot);

        if (currentArmor.m_41619_()
                || !ItemStack.m_41728_(currentArmor, playerArmor)) {

            herobrine.m_8061_(slot, playerArmor.m_41777_());
        }
    }

    /**
     * Checks the main hand first, then the f_35974_ list in order, and returns the player's own
     * stack, not a copy; the caller copies it before equipping. When nothing matches it returns
     * f_41583_.
     */
    private static ItemStack findGoldenApple(Player player) {

        ItemStack mainHand = player.m_21205_();

        if (mainHand.m_150930_(Items.f_42436_)
                || mainHand.m_150930_(Items.f_42437_))
            return mainHand;

        for (ItemStack stack : player.m_150109_().f_35974_) {

            if (stack.m_150930_(Items.f_42436_)
                    || stack.m_150930_(Items.f_42437_))
                return stack;
        }

        return ItemStack.f_41583_;
    }

    private static ItemStack findStrongestSword(Player player) {

        ItemStack strongest = ItemStack.f_41583_;
        // Because best starts at 0, only swords scoring above 0 can be chosen, and on a tie the
        // first one in inventory order is kept.
        double best = 0.0D;

        for (ItemStack stack : player.m_150109_().f_35974_) {

            if (stack.m_41619_())
                continue;

            if (!(stack.m_41720_() instanceof SwordItem))
                continue;

            double damage = getWeaponDamage(stack);

            if (damage > best) {

                best = damage;
                strongest = stack;
            }
        }

        return strongest;
    }

    private static ItemStack findStrongestAxe(Player player) {

        ItemStack strongest = ItemStack.f_41583_;
        // Same scan as findStrongestSword, limited to AxeItem stacks: the first highest score
        // wins.
        double best = 0.0D;

        for (ItemStack stack : player.m_150109_().f_35974_) {

            if (stack.m_41619_())
                continue;

            if (!(stack.m_41720_() instanceof AxeItem))
                continue;

            double damage = getWeaponDamage(stack);

            if (damage > best) {

                best = damage;
                strongest = stack;
            }
        }

        return strongest;
    }

    /**
     * Base damage comes from the sword or axe accessor, and any other item has a base of 0. The
     * sharpness level adds 1.25 per level, so a base of 6 with level 3 scores 6 + 3.75 = 9.75.
     */
    private static double getWeaponDamage(ItemStack stack) {

        // Null and empty both score 0, so any sword scoring above 0 beats an empty hand.
        if (stack == null || stack.m_41619_())
            return 0;

        double damage = 0;

        if (stack.m_41720_() instanceof SwordItem sword)
            damage = sword.m_43299_();

        else if (stack.m_41720_() instanceof AxeItem axe)
            damage = axe.m_41008_();

        int sharpness = EnchantmentHelper.m_44843_(
                Enchantments.f_44977_,
                stack
        );

        damage += sharpness * 1.25;

        return damage;
    }
}
