/*
 * On each player tick, either updates the gear of every HEROBRINE-type entity within 64 blocks of
 * the player, or, when there are none, rolls a small chance to spawn one about 30 blocks away.
 * Spawning tries up to 12 random points on a circle at the player's height. findGround turns each
 * point into a standing spot, and the new entity is equipped before it is added to the level. Gear
 * mirrors the player: armor slots are copied when they differ, and the main hand follows a fixed
 * priority of rules ending with a default item.
 */
package net.mcreator.mimic;

import java.util.List;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
	 * A roll of f_46441_.m_188500_() must fall below this value for spawnHerobrine to run, and it
	 * is rolled at most once per player tick.
	 */
	private static final double SPAWN_CHANCE = 0.00009D;
	/**
	 * Radius of the spawn circle: angle 0 puts the point 30 blocks along +x from the player, with
	 * the same z.
	 */
	private static final double SPAWN_DISTANCE = 30.0D;

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the body runs once per player tick instead of twice.
		if (event.phase != TickEvent.Phase.END)
			return;
		Player player = event.player;
		if (player.m_9236_().m_5776_())
			return;
		ServerLevel level = (ServerLevel) player.m_9236_();
		// Entities are matched by exact type against HEROBRINE. When several players are near,
		// each player's tick re-equips the same entity from that player's gear, so the last player
		// processed in a tick decides what it wears.
		List<Entity> herobrines = level.m_6443_(Entity.class, player.m_20191_().m_82400_(64.0D),
				candidate -> candidate.m_6095_() == MimicModEntities.HEROBRINE.get());
		if (!herobrines.isEmpty()) {
			for (Entity entity : herobrines) {
				if (entity instanceof LivingEntity herobrine)
					updateHerobrineEquipment(herobrine, player);
			}
			// This return means this player's tick never rolls a spawn while one is already in
			// range.
			return;
		}
		if (!level.m_46462_())
			return;
		if (level.f_46441_.m_188500_() >= SPAWN_CHANCE)
			return;
		spawnHerobrine(level, player);
	}

	private static void spawnHerobrine(ServerLevel level, Player player) {
		// A failed attempt moves on to the next angle. If all 12 fail, nothing spawns, and a later
		// tick needs a new winning roll.
		for (int attempt = 0; attempt < 12; attempt++) {
			double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
			double x = player.m_20185_() + Math.cos(angle) * SPAWN_DISTANCE;
			double z = player.m_20189_() + Math.sin(angle) * SPAWN_DISTANCE;
			// y is the player's block height, so findGround only searches 8 blocks below and above
			// the player's level.
			int y = player.m_20183_().m_123342_();
			BlockPos pos = new BlockPos((int) Math.floor(x), y, (int) Math.floor(z));
			if (!level.m_46805_(pos))
				continue;
			BlockPos ground = findGround(level, pos);
			if (ground == null)
				continue;
			BlockPos spawnPos = ground.m_7494_();
			if (!level.m_46859_(spawnPos) || !level.m_46859_(spawnPos.m_7494_()))
				continue;
			Entity entity = MimicModEntities.HEROBRINE.get().m_20615_(level);
			// Returns rather than continuing, since a retry would create the same entity type
			// again.
			if (!(entity instanceof LivingEntity herobrine))
				return;
			// The +0.5 centres the entity on the block. It faces the player's m_146908_ yaw with
			// pitch 0.
			herobrine.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D,
					player.m_146908_(), 0.0F);
			// Equipping before m_7967_ means the entity enters the level already geared.
			updateHerobrineEquipment(herobrine, player);
			level.m_7967_(herobrine);
			return;
		}
	}

	/**
	 * Checks start and the 7 blocks below it, then start and the 7 blocks above, and returns the
	 * first position where m_46859_ is false but true for the next two blocks up. Downward wins:
	 * with start at y 64 and a block at 60 failing the check, 60 is returned even if 70 also
	 * qualifies. Returns null when neither scan finds a match.
	 */
	private static BlockPos findGround(Level level, BlockPos start) {
		for (int y = 0; y < 8; y++) {
			BlockPos check = start.m_6625_(y);
			if (level.m_46859_(check))
				continue;
			if (level.m_46859_(check.m_7494_()) && level.m_46859_(check.m_6630_(2)))
				return check;
		}
		for (int y = 0; y < 8; y++) {
			BlockPos check = start.m_6630_(y);
			if (level.m_46859_(check))
				continue;
			if (level.m_46859_(check.m_7494_()) && level.m_46859_(check.m_6630_(2)))
				return check;
		}
		return null;
	}

	/**
	 * Armor is handled first. Then the first main-hand rule that applies decides: the stack from
	 * findGoldenApple, unless the entity already holds f_42436_ or f_42437_; a held f_42747_ or
	 * f_42740_; the strongest sword; the strongest axe; and finally f_42393_. The axe and default
	 * rules only fill an empty hand.
	 */
	private static void updateHerobrineEquipment(LivingEntity herobrine, Player player) {
		copyArmor(herobrine, player, EquipmentSlot.HEAD);
		copyArmor(herobrine, player, EquipmentSlot.CHEST);
		copyArmor(herobrine, player, EquipmentSlot.LEGS);
		copyArmor(herobrine, player, EquipmentSlot.FEET);
		ItemStack goldenApple = findGoldenApple(player);
		if (!goldenApple.m_41619_()) {
			ItemStack current = herobrine.m_6844_(EquipmentSlot.MAINHAND);
			// Keeping an existing f_42436_ or f_42437_ also skips every weapon rule below, so
			// while the player carries either item the entity never switches to a weapon.
			if (current.m_150930_(Items.f_42436_) || current.m_150930_(Items.f_42437_))
				return;
			herobrine.m_8061_(EquipmentSlot.MAINHAND, goldenApple.m_41777_());
			return;
		}
		ItemStack rightHand = player.m_21205_();
		if (rightHand.m_150930_(Items.f_42747_)) {
			herobrine.m_8061_(EquipmentSlot.MAINHAND, rightHand.m_41777_());
			return;
		}
		if (rightHand.m_150930_(Items.f_42740_)) {
			herobrine.m_8061_(EquipmentSlot.MAINHAND, rightHand.m_41777_());
			return;
		}
		ItemStack strongestSword = findStrongestSword(player);
		if (!strongestSword.m_41619_()) {
			ItemStack current = herobrine.m_6844_(EquipmentSlot.MAINHAND);
			double swordDamage = getWeaponDamage(strongestSword);
			double currentDamage = getWeaponDamage(current);
			// Example: a sword scoring 7 replaces a current item scoring 6, but not one scoring 8.
			// In that case the hand is not empty, so the axe and default rules leave it unchanged.
			if (current.m_41619_() || current.m_150930_(Items.f_42393_) || current.m_150930_(Items.f_42396_)
					|| swordDamage > currentDamage) {
				herobrine.m_8061_(EquipmentSlot.MAINHAND, strongestSword.m_41777_());
				return;
			}
		}
		ItemStack strongestAxe = findStrongestAxe(player);
		if (!strongestAxe.m_41619_()) {
			ItemStack current = herobrine.m_6844_(EquipmentSlot.MAINHAND);
			if (current.m_41619_()) {
				herobrine.m_8061_(EquipmentSlot.MAINHAND, strongestAxe.m_41777_());
				return;
			}
		}
		// Reached only when no rule above assigned an item; an existing item is never overwritten
		// here.
		ItemStack current = herobrine.m_6844_(EquipmentSlot.MAINHAND);
		if (current.m_41619_())
			herobrine.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42393_));
	}

	/**
	 * An empty player slot leaves the entity's slot unchanged, so armor the player takes off stays
	 * on the entity. A stack matching under m_41728_ is not set again.
	 */
	private static void copyArmor(LivingEntity herobrine, Player player, EquipmentSlot slot) {
		ItemStack playerArmor = player.m_6844_(slot);
		if (playerArmor.m_41619_())
			return;
		ItemStack currentArmor = herobrine.m_6844_(slot);
		if (currentArmor.m_41619_() || !ItemStack.m_41728_(currentArmor, playerArmor))
			herobrine.m_8061_(slot, playerArmor.m_41777_());
	}

	/**
	 * The player's m_21205_ stack is checked before the f_35974_ list, so it wins over inventory
	 * order. The stack itself is returned, and the caller passes it through m_41777_ before
	 * assigning it.
	 */
	private static ItemStack findGoldenApple(Player player) {
		ItemStack mainHand = player.m_21205_();
		if (mainHand.m_150930_(Items.f_42436_) || mainHand.m_150930_(Items.f_42437_))
			return mainHand;
		for (ItemStack stack : player.m_150109_().f_35974_) {
			if (stack.m_150930_(Items.f_42436_) || stack.m_150930_(Items.f_42437_))
				return stack;
		}
		return ItemStack.f_41583_;
	}

	/**
	 * Uses a strict comparison starting from 0, so ties keep the earliest stack in f_35974_ and
	 * swords scoring 0 are never chosen.
	 */
	private static ItemStack findStrongestSword(Player player) {
		ItemStack strongest = ItemStack.f_41583_;
		double strongestDamage = 0.0D;
		for (ItemStack stack : player.m_150109_().f_35974_) {
			if (stack.m_41619_())
				continue;
			if (!(stack.m_41720_() instanceof SwordItem))
				continue;
			double damage = getWeaponDamage(stack);
			if (damage > strongestDamage) {
				strongestDamage = damage;
				strongest = stack;
			}
		}
		return strongest;
	}

	/**
	 * Same selection as findStrongestSword, restricted to AxeItem stacks.
	 */
	private static ItemStack findStrongestAxe(Player player) {
		ItemStack strongest = ItemStack.f_41583_;
		double strongestDamage = 0.0D;
		for (ItemStack stack : player.m_150109_().f_35974_) {
			if (stack.m_41619_())
				continue;
			if (!(stack.m_41720_() instanceof AxeItem))
				continue;
			double damage = getWeaponDamage(stack);
			if (damage > strongestDamage) {
				strongestDamage = damage;
				strongest = stack;
			}
		}
		return strongest;
	}

	/**
	 * Adds 1.25 per level of f_44977_ to the base from m_43299_ or m_41008_. For example, base 6
	 * with level 2 gives 8.5. Other items have base 0 but can still score from the enchantment;
	 * null and empty stacks score 0.
	 */
	private static double getWeaponDamage(ItemStack stack) {
		if (stack == null || stack.m_41619_())
			return 0.0D;
		double damage = 0.0D;
		if (stack.m_41720_() instanceof SwordItem sword) {
			damage = sword.m_43299_();
		} else if (stack.m_41720_() instanceof AxeItem axe) {
			damage = axe.m_41008_();
		}
		int sharpness = EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack);
		damage += sharpness * 1.25D;
		return damage;
	}
}
