/*
 * Drives the fight mimic, the locker, the reactive blocks with the Data Diver and Upgrader, and
 * several mod mobs and items through a Game. Tests mix checks on printed lines with direct reads
 * of entities, blocks and block entity tags. The helpers find entities by registry id (all, one),
 * read a block's registry id (block), and tick until a mob targets the player (untilTargeted).
 * Some tests fix the random seed with --seed, reset static cooldowns by reflection, or summon one
 * mod mob while another dies, because only one mod mob may live at a time.
 */
package net.mcreator.mimic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import net.mcreator.mimic.procedures.JackieEntityIsHurtProcedure;
import net.mcreator.mimic.procedures.M2PlayerCollidesWithThisEntityProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Part 003's fight mimic and part 002's blocks, Data Diver, mobs and gear, played in the stand-in game. */
class Part002Test {
	/**
	 * Gives the level the host's server hands back, the one every helper below reads.
	 */
	private static Level level(Game game) {
		return game.host.server.m_129783_();
	}

	/**
	 * Keeps every entity of the level whose type has that full id, such as mimic:jackie; the list
	 * is empty when none is alive.
	 */
	private static List<Entity> all(Game game, String id) {
		return level(game).entities().stream().filter(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString().equals(id)).toList();
	}

	/**
	 * Returns the first match, cast unchecked to whatever type the caller assigns. With no match
	 * get(0) throws IndexOutOfBoundsException, and a wrong target type fails only as a
	 * ClassCastException at the caller.
	 */
	private static <T> T one(Game game, String id) {
		@SuppressWarnings("unchecked")
		T e = (T) all(game, id).get(0);
		return e;
	}

	/**
	 * Registry id of the block at x y z, such as minecraft:air once a block has been griefed away.
	 */
	private static String block(Game game, int x, int y, int z) {
		return ForgeRegistries.BLOCKS.getKey(level(game).m_8055_(new BlockPos(x, y, z)).m_60734_()).toString();
	}

	/** Ticks one at a time until the mob targets the player (at most 200 ticks). */
	private static void untilTargeted(Game game, Mob mob, Player player) {
		// Stops as soon as the target is the player, compared by identity; if 200 ticks were not
		// enough, the assertSame fails the test.
		for (int i = 0; i < 200 && mob.m_5448_() != player; i++)
			game.run("tick 1");
		assertSame(player, mob.m_5448_());
	}

	// ---- part 003: the fight mimic ----

	@Test
	void fightMimicNowAndThenAppearsNearAPlayer() {
		// Seed 3 makes the random spawn repeatable. Each round of 500 ticks resets health to 20 so
		// the player survives the wait, for at most 400 rounds.
		Game game = new Game("--seed", "3");
		for (int i = 0; i < 400 && !game.printed("[spawn] mimic:mimic_fight"); i++) {
			game.run("tick 500", "health 20");
			// only one mimic: entity may live at a time; others that came first go
			for (Entity e : level(game).entities())
				if (ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135827_().equals("mimic"))
					game.run("kill " + e.m_19879_());
		}
		assertTrue(game.printed("[spawn] mimic:mimic_fight"));
	}

	@Test
	void fightMimicGearsUpFightsInMeleeAndGoesAfterAKill() {
		// Summoned right beside the player, in melee range.
		Game game = new Game().run("summon mimic:mimic_fight 1.5 64 0.5", "tick 10");
		LivingEntity mimic = one(game, "mimic:mimic_fight");
		// At tick 10 only the golden helmet is on. The boots follow by tick 50, and the sword and
		// totem by tick 53; before then the player is still at full health.
		assertEquals("minecraft:golden_helmet", id(mimic.m_6844_(EquipmentSlot.HEAD)));
		assertTrue(mimic.m_6844_(EquipmentSlot.CHEST).m_41619_());
		game.run("tick 40");
		assertEquals("minecraft:golden_boots", id(mimic.m_6844_(EquipmentSlot.FEET)));
		assertEquals(20.0F, game.host.actor().m_21223_());
		game.run("tick 3");
		assertEquals("minecraft:golden_sword", id(mimic.m_21205_()));
		assertEquals("minecraft:totem_of_undying", id(mimic.m_21206_()));
		// one blow with its golden sword (its own 3 and the sword's 3), no egg or snowball thrown at this range
		assertEquals(14.0F, game.host.actor().m_21223_());
		assertFalse(game.printed("[spawn] minecraft:egg"));
		// At health 3 the next blows kill the player, and the mimic is removed after that kill.
		game.run("health 3", "tick 300");
		assertEquals(0.0F, game.host.actor().m_21223_());
		assertTrue(game.printed("[remove] mimic:mimic_fight"));
	}

	@Test
	void fightMimicStaysWhenThePlayerDiesOfSomethingElse() {
		// Here the player dies from the kill command, not from the mimic, so the single mimic
		// stays.
		Game game = new Game().run("summon mimic:mimic_fight 20 64 0", "tick 5", "kill Dev", "tick 5");
		assertEquals(1, all(game, "mimic:mimic_fight").size());
	}

	@Test
	void fightMimicsEggsAndSnowballsHurtThePlayer() {
		// before tick 50 it has no sword, so only its throws can hurt
		Game game = new Game().run("summon mimic:mimic_fight 10.5 64 0.5", "tick 45");
		// Ten blocks away it throws both eggs and snowballs.
		assertTrue(game.printed("[spawn] minecraft:egg"));
		assertTrue(game.printed("[spawn] minecraft:snowball"));
		assertTrue(game.host.actor().m_21223_() < 20.0F);
	}

	@Test
	void fightMimicWithoutItsSwordBacksAwayFromAPlayerBesideIt() {
		// Seed 1 fixes the randomness; at tick 50 it holds its sword, which is then replaced with
		// an empty stack.
		Game game = new Game("--seed", "1").run("summon mimic:mimic_fight 5.5 64 0.5", "tick 50");
		Mob mimic = one(game, "mimic:mimic_fight");
		mimic.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_); // its sword is gone; the player steps up beside it
		// The commands from EncountersTest.near put the player 1.5 blocks from the mimic.
		game.run(EncountersTest.near(mimic, 1.5, 0));
		for (int i = 0; i < 30; i++) {
			game.run("tick");
			// Its navigation must not report m_26571_ on any of the 30 ticks, so it never stops
			// while the player is beside it.
			assertFalse(mimic.m_21573_().m_26571_(), "it keeps heading away, tick " + i);
		}
	}

	// ---- part 002: blocks and the Data Diver ----

	@Test
	void lockerHidesThePlayerAndLetsThemOut() {
		// Jackie starts six blocks away and must target the player before the locker at 2 64 0 is
		// used; locker_down at 2 64 2 is the second locker.
		Game game = new Game().run("summon mimic:jackie 6 64 0.5", "setblock 2 64 0 mimic:locker", "setblock 2 64 2 mimic:locker_down");
		Player dev = game.host.actor();
		Mob jackie = one(game, "mimic:jackie");
		untilTargeted(game, jackie, dev);
		game.run("useon 2 64 0");
		assertTrue(game.printed("[actionbar -> Dev] You hide inside the locker."));
		assertTrue(game.printed("[effect -> Dev] minecraft:invisibility"));
		assertTrue(game.printed("[effect -> Dev] minecraft:slowness"));
		// Hiding turns on both m_20145_ and m_20147_ for the player and clears Jackie's target.
		assertTrue(dev.m_20145_() && dev.m_20147_());
		assertNull(jackie.m_5448_());
		// the other locker shares the hiding flag: it lets them out
		game.run("tick 20", "useon 2 64 2");
		assertTrue(game.printed("[actionbar -> Dev] You exit the locker."));
		// Leaving removes invisibility and both flags and puts the player back at y 64.
		assertFalse(dev.m_21023_(MobEffects.f_19609_) || dev.m_20145_() || dev.m_20147_());
		assertEquals(64.0, dev.m_20186_(), 1e-6);
	}

	@Test
	void reactiveBlocksSwitchWithADataDiverOfTheirLevel() {
		String[] blocks = { "reactive", "reactive_security", "reactive_repair", "reactive_creator", "reactive_admin", "reactive_executive", "reactive_glitched" };
		// Both arrays run in the same order, so names[lvl] is the level the block blocks[lvl]
		// requires.
		String[] names = { "Basic", "Security", "Repair", "Creator", "Admin", "Executive", "Glitched" };
		// The reactive block is used before the Diver is given, so it answers with the grey hint.
		// Good_night_story is granted up front so the last upgrade is not refused.
		Game game = new Game().run("setblock 0 64 3 mimic:reactive", "useon 0 64 3", "give mimic:data_diver", "advancement grant mimic:good_night_story");
		assertTrue(game.printed("[actionbar -> Dev] §7You need a Data Diver to interact with this."));
		// At each level the block of that level switches on (signal 15), the next block up is
		// refused with that level's name and stays at 0, and an Upgrader at lvl 64 6 raises the
		// Diver one level. For lvl 0: reactive turns on, reactive_security asks for Security, and
		// the Upgrader brings the Diver to Security.
		for (int lvl = 0; lvl < 7; lvl++) {
			game.run("setblock " + lvl + " 64 3 mimic:" + blocks[lvl], "useon " + lvl + " 64 3", "block " + lvl + " 64 3");
			assertTrue(game.printed("[query] " + lvl + " 64 3 mimic:" + blocks[lvl] + " signal 15"), blocks[lvl]);
			if (lvl < 6) {
				game.run("setblock " + (lvl + 1) + " 64 3 mimic:" + blocks[lvl + 1], "useon " + (lvl + 1) + " 64 3", "block " + (lvl + 1) + " 64 3");
				assertTrue(game.printed("[chat -> Dev] §cData Diver too weak! Required level: " + names[lvl + 1]));
				assertTrue(game.printed("[query] " + (lvl + 1) + " 64 3 mimic:" + blocks[lvl + 1] + " signal 0"));
				game.run("setblock " + lvl + " 64 6 mimic:upgrader", "useon " + lvl + " 64 6");
			}
		}
		// a second use switches it off; a stronger Diver works on a weaker block
		game.run("useon 6 64 3", "block 6 64 3", "useon 1 64 3", "block 1 64 3");
		assertTrue(game.printed("[query] 6 64 3 mimic:reactive_glitched signal 0"));
		assertTrue(game.printed("[query] 1 64 3 mimic:reactive_security signal 0"));
		// The basic block at 0 64 3, never switched off, still makes the level report 15 at the
		// position just above it.
		assertEquals(15, level(game).m_277086_(new BlockPos(0, 65, 3)));
	}

	@Test
	void reactiveBlocksAndUpgradersKeepTheirStateWhenTheChunkIsSavedAndLoaded() {
		String[] blocks = { "reactive", "reactive_security", "reactive_repair", "reactive_creator", "reactive_admin", "reactive_executive", "reactive_glitched" };
		Game game = new Game().run("give mimic:data_diver", "advancement grant mimic:good_night_story");
		for (int lvl = 0; lvl < 7; lvl++) {
			// Each reactive block is switched on and each Upgrader used, so both have state to
			// save.
			game.run("setblock " + lvl + " 64 3 mimic:" + blocks[lvl], "useon " + lvl + " 64 3", "setblock " + lvl + " 64 6 mimic:upgrader", "useon " + lvl + " 64 6");
			for (BlockPos pos : List.of(new BlockPos(lvl, 64, 3), new BlockPos(lvl, 64, 6))) {
				// written as the chunk saver writes it, then made again as the chunk loader does
				CompoundTag tag = level(game).m_7702_(pos).m_187480_();
				// Row z 3 holds the reactive blocks, whose tag must have IsActive true. Row z 6
				// holds the Upgraders, whose UsedPlayers compound must have the player's UUID
				// string as a key.
				assertTrue(pos.m_123343_() == 3 ? tag.m_128471_("IsActive") : tag.m_128469_("UsedPlayers").m_128441_(game.host.actor().m_20148_().toString()), tag.toString());
				// Building the block entity again from the tag and saving it must give an equal
				// tag, so a save and load round trip neither loses nor adds data.
				assertEquals(tag, BlockEntity.m_155241_(pos, level(game).m_8055_(pos), tag).m_187480_());
			}
		}
	}

	@Test
	void upgraderNeedsGoodNightStoryForTheLastLevel() {
		Game game = new Game().run("give mimic:data_diver");
		// Five Upgraders without good_night_story raise the Diver from Basic through Security,
		// Repair, Creator and Admin to Executive.
		for (int i = 0; i < 5; i++)
			game.run("setblock " + i + " 64 5 mimic:upgrader", "useon " + i + " 64 5");
		assertTrue(game.printed("[chat -> Dev] §a[Upgrader] Your Data Diver has been upgraded to §bExecutive§a!"));
		game.run("setblock 5 64 5 mimic:upgrader", "useon 5 64 5");
		assertTrue(game.printed("[chat -> Dev] §c[Upgrader] You must complete 'Good Night Story' before unlocking this upgrade!"));
		// the refusal does not use up the Upgrader
		game.run("advancement grant mimic:good_night_story", "useon 5 64 5");
		assertTrue(game.printed("[chat -> Dev] §a[Upgrader] Your Data Diver has been upgraded to §bGlitched§a!"));
		// At Glitched a fresh Upgrader only reports the maximum.
		game.run("setblock 6 64 5 mimic:upgrader", "useon 6 64 5");
		assertTrue(game.printed("[chat -> Dev] §e[Upgrader] Your Data Diver is already at maximum level!"));
	}

	@Test
	void upgraderWorksOncePerPlayer() {
		// Dev uses the same Upgrader twice and the second use is refused. Alex, made the actor,
		// still gets his own upgrade from that block, because use is recorded per player.
		Game game = new Game().run("give mimic:data_diver", "setblock 3 64 0 mimic:upgrader", "useon 3 64 0", "useon 3 64 0",
				"login Alex", "player Alex", "give mimic:data_diver", "useon 3 64 0", "status");
		assertTrue(game.printed("[chat -> Dev] §cYou've already used this Upgrader! Find another one."));
		assertTrue(game.printed("[chat -> Alex] §a[Upgrader] Your Data Diver has been upgraded to §bSecurity§a!"));
		// The status hover text shows Alex's Diver at Security.
		assertTrue(game.printed("hover §7Level: §bSecurity"));
		assertFalse(game.printed("[chat -> Alex] §cYou've already used"));
	}

	@Test
	void dataDiverShowsItsLevelAndSneakUseOpensItsMenu() {
		// A plain use of the Diver opens no screen.
		Game game = new Game().run("give mimic:data_diver", "status", "use", "setblock 3 64 0 mimic:upgrader");
		assertTrue(game.printed("hover §7Level: §bBasic"));
		assertFalse(game.printed("[screen]"));
		game.run("sneak on", "use");
		assertEquals(1, game.count("[screen] Data Diver"));
		// on a block too, and sneaking with it the block's own use is skipped
		game.run("useon 3 64 0");
		assertEquals(2, game.count("[screen] Data Diver"));
		// No Upgrader message appears, so the block's own use did not run.
		assertFalse(game.printed("[Upgrader]"));
	}

	// ---- part 002: mobs and gear ----

	@Test
	void bigTopAndFredbearFreezeByDayAndHuntAndGriefByNight() {
		// By day (time 1000) Big Top stays at x 10, has the f_19597_ effect and leaves the planks
		// beside it.
		Game game = new Game().run("time set 1000", "summon mimic:big_top 10 64 0", "setblock 11 64 0 minecraft:oak_planks", "tick 60");
		Mob bigTop = one(game, "mimic:big_top");
		assertEquals(10.0, bigTop.m_20185_(), 1e-6);
		assertTrue(bigTop.m_21023_(MobEffects.f_19597_));
		assertEquals("minecraft:oak_planks", block(game, 11, 64, 0));
		// At night (time 14000) the planks are gone, it targets the player and has moved below x 9
		// toward them.
		game.run("time set 14000", "tick 30");
		assertEquals("minecraft:air", block(game, 11, 64, 0));
		assertSame(game.host.actor(), bigTop.m_5448_());
		assertTrue(bigTop.m_20185_() < 9.0);
		// summoned while Big Top dies, before another mod mob can take the one place GlobalSpawnLock leaves;
		// the cobblestone lies beyond the dying Big Top's reach
		game.run("kill mimic:big_top", "summon mimic:fredbear 10 64 0", "setblock 11 64 0 minecraft:cobblestone", "tick 30");
		Mob fredbear = one(game, "mimic:fredbear");
		// Fredbear also clears the block and targets the player at night.
		assertEquals("minecraft:air", block(game, 11, 64, 0));
		assertSame(game.host.actor(), fredbear.m_5448_());
	}

	@Test
	void bigTopGriefingOffKeepsTheBlocks() {
		// With the bigTopGriefing rule off it still moves toward the player at night, past x 9,
		// but the log stays.
		Game game = new Game().run("gamerule bigTopGriefing false", "time set 14000", "summon mimic:big_top 10 64 0", "setblock 11 64 0 minecraft:oak_log",
				"tick 40");
		assertEquals("minecraft:oak_log", block(game, 11, 64, 0));
		assertTrue(one(game, "mimic:big_top") instanceof Mob m && m.m_20185_() < 9.0);
	}

	@Test
	void moonKeepsALightAboveItsHeadByNight() {
		// At time 20000 the moon puts a light block just above its head on the very first tick.
		Game game = new Game().run("time set 20000", "summon mimic:moon 8 64 0", "tick 1");
		assertTrue(game.printed("[block] 8 65 0 minecraft:light"));
		game.run("tick 30");
		// After 30 ticks it has left x 8; the old light is gone and a new one sits above its
		// current block position.
		Mob moon = one(game, "mimic:moon");
		BlockPos head = moon.m_20183_().m_7494_();
		assertNotEquals(8, head.m_123341_());
		assertEquals("minecraft:air", block(game, 8, 65, 0));
		assertEquals("minecraft:light", block(game, head.m_123341_(), head.m_123342_(), head.m_123343_()));
		// Once killed and removed, within 25 ticks, its last light is gone too.
		game.run("kill mimic:moon", "tick 25");
		assertTrue(game.printed("[remove] mimic:moon"));
		assertEquals("minecraft:air", block(game, head.m_123341_(), head.m_123342_(), head.m_123343_()));
	}

	@Test
	void moonStaysAtItsPlaceByDay() {
		// Time 12000 still counts as day: after 80 ticks it has not moved, has the f_19613_ effect
		// and keeps its light at 8 65 0.
		Game game = new Game().run("time set 12000", "summon mimic:moon 8 64 0", "tick 80");
		Mob moon = one(game, "mimic:moon");
		assertEquals(8.0, moon.m_20185_(), 1e-6);
		assertTrue(moon.m_21023_(MobEffects.f_19613_));
		assertEquals("minecraft:light", block(game, 8, 65, 0));
		// Pushed away, it comes back to where it first stood, not to its light.
		game.run("attack mimic:moon", "tick 120");
		// It is back on y 64, within two blocks of x 8.
		assertEquals(64.0, moon.m_20186_(), 1e-6);
		assertEquals(8.0, moon.m_20185_(), 2.0);
		// the morning is day too, and early night frees it
		game.run("time set 3000", "tick 40");
		assertTrue(moon.m_21023_(MobEffects.f_19613_));
		game.run("time set 14000", "tick 1");
		assertFalse(moon.m_21023_(MobEffects.f_19613_));
	}

	@Test
	void cupcakeAnimatronicDropsACupcake() {
		Game game = new Game().run("summon mimic:cupcake_animatronic 0.5 64 0.5", "tick 20");
		// It is still at x 0.5, 20 ticks after being summoned.
		assertEquals(0.5, ((Entity) one(game, "mimic:cupcake_animatronic")).m_20185_(), 1e-6);
		// it stands on the player, who picks up what it drops
		game.run("kill mimic:cupcake_animatronic", "tick 30", "status");
		// The drop spawns as an item entity, and status shows one cupcake held, with no error.
		assertTrue(game.printed("[spawn] minecraft:item"));
		assertTrue(game.printed("holding 1 mimic:cupcake"));
		assertFalse(game.printed("error"));
	}

	@Test
	void jackieAndM2TauntWithCooldowns() throws Exception {
		// the cooldowns are static and count wall-clock time: start them afresh
		for (Field f : List.of(JackieEntityIsHurtProcedure.class.getDeclaredField("lastMessageTime"),
				M2PlayerCollidesWithThisEntityProcedure.class.getDeclaredField("lastExecutionTime"))) {
			// Both fields are static longs; setting them to 0 makes the last taunt seem long past.
			f.setAccessible(true);
			f.setLong(null, 0);
		}
		// Two hits 15 ticks apart give one taunt, because the second falls inside Jackie's
		// cooldown.
		Game game = new Game().run("summon mimic:jackie 2 64 0", "attack mimic:jackie", "tick 15", "attack mimic:jackie");
		assertEquals(1, game.count("[chat -> Dev] <Jackie> "));
		// summoned while Jackie dies, before another mod mob can take the one place GlobalSpawnLock leaves
		game.run("kill mimic:jackie", "summon mimic:m_2 0.5 64 0.5", "tick 40");
		// M_2, summoned at 0.5 64 0.5, taunts once in 40 ticks of touching the player.
		assertEquals(1, game.count("[chat -> Dev] <Mimic> "));
	}

	@Test
	void captainSpringlocksHelmetMakesMobsLoseTheirTarget() {
		// Dev is sent far off to 100 64 100, so Jackie targets Alex, the new actor, at 0.5 64 0.5.
		Game game = new Game().run("tp 100 64 100", "summon mimic:jackie 4 64 0", "login Alex", "player Alex", "tp 0.5 64 0.5");
		Player alex = game.host.actor();
		Mob jackie = one(game, "mimic:jackie");
		untilTargeted(game, jackie, alex);
		// Using the helmet puts it in the head slot, and one tick later Jackie has no target.
		game.run("give mimic:captain_springlocks_helmet", "use", "tick 1");
		assertEquals("mimic:captain_springlocks_helmet", id(alex.m_6844_(EquipmentSlot.HEAD)));
		assertNull(jackie.m_5448_());
	}

	@Test
	void springlockGunShootsWhatItMeets() {
		// Yaw -90 faces +x, so with a pitch of 10 the shot heads toward the pig six blocks away.
		// The projectile spawns with the arrow sound, is removed on hitting, and leaves the pig at
		// 0 health.
		Game game = new Game().run("give mimic:springlock_gun", "tp 0.5 64 0.5 -90 10", "summon minecraft:pig 6 64 0.5", "use", "tick 3");
		assertTrue(game.printed("[spawn] mimic:springlock_projectile"));
		assertTrue(game.printed("[sound] minecraft:entity.arrow.shoot"));
		assertTrue(game.printed("[remove] mimic:springlock_projectile"));
		assertEquals(0.0F, ((LivingEntity) one(game, "minecraft:pig")).m_21223_());
	}

	/**
	 * Full registry id of the stack's item, such as minecraft:golden_sword.
	 */
	private static String id(ItemStack stack) {
		return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
	}
}
