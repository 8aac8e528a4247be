/*
 * Drives the mod's encounters end to end: each test starts a Game, sends text commands, and waits
 * through await until the rare spawn it needs appears, killing other mimic: entities meanwhile so
 * only one encounter plays at a time. Checks read entity state straight from the server level,
 * along with the printed event lines such as [spawn], [remove], [particles] and [effect -> name].
 * Helpers build tp commands from entity positions so that a player can be aimed at an entity or
 * put beside it.
 */
package net.mcreator.mimic;

import static net.minecraft.world.entity.EquipmentSlot.CHEST;
import static net.minecraft.world.entity.EquipmentSlot.MAINHAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Parts 001 and 003: the mimic and Herobrine encounters. A test ticks until the rare roll it needs comes. */
class EncountersTest {
	/**
	 * All entity searches and block checks in these tests read this single level.
	 */
	static ServerLevel level(Game game) {
		return game.host.server.m_129783_();
	}

	/**
	 * Gives the entity's type id as text, such as "mimic:herobrine"; String.valueOf gives "null"
	 * if the lookup returns null.
	 */
	static String id(Entity e) {
		return String.valueOf(EntityType.m_20613_(e.m_6095_()));
	}

	/**
	 * Returns the first entity in the level's iteration order that passes m_6084_, has exactly
	 * this type id and passes which, or null when none does; callers use the null to check that
	 * something is absent.
	 */
	static Entity find(Game game, String type, Predicate<Entity> which) {
		for (Entity e : level(game).m_8583_())
			if (e.m_6084_() && id(e).equals(type) && which.test(e))
				return e;
		return null;
	}

	static Player player(Game game, String name) {
		return game.host.server.m_6846_().m_11255_(name);
	}

	static Player dev(Game game) {
		return player(game, "Dev");
	}

	/** Runs the step until a live entity of the type matches; other mod entities are killed (one lives at a time). */
	static Entity await(Game game, Runnable step, String type, Predicate<Entity> which, int maxSteps, String... keep) {
		// The step runs before each scan, so at least one step always happens; maxSteps counts
		// steps, whatever each step does.
		for (int i = 0; i < maxSteps; i++) {
			step.run();
			for (Entity e : level(game).m_8583_()) {
				if (!e.m_6084_() || !id(e).startsWith("mimic:"))
					continue;
				// An entity of the awaited type that fails which is not returned and, unless its
				// type is in keep, is killed like any other, so a wrong roll is cleared for a new
				// one.
				if (id(e).equals(type) && which.test(e))
					return e;
				// Entities without the mimic: prefix were skipped above and are never killed; keep
				// holds full type ids, for example "mimic:mimic", so that a summoned entity can
				// outlive the wait.
				if (!List.of(keep).contains(id(e)))
					game.run("kill " + e.m_19879_());
			}
		}
		// Reached only when no match came in maxSteps steps, with a message such as "no
		// mimic:herobrine after 300000 steps".
		throw new AssertionError("no " + type + " after " + maxSteps + " steps");
	}

	/**
	 * The same wait with a single "tick" command as each step, so maxTicks is a tick count.
	 */
	static Entity await(Game game, String type, Predicate<Entity> which, int maxTicks, String... keep) {
		return await(game, () -> game.run("tick"), type, which, maxTicks, keep);
	}

	/**
	 * Reads the flag under key from the entity's persistent data with m_128471_, for state flags
	 * such as isStalking or WaitingToBeSeen.
	 */
	static boolean tag(Entity e, String key) {
		return e.getPersistentData().m_128471_(key);
	}

	/** A tp command that puts the actor at x y z looking at the middle of the entity. */
	static String look(double x, double y, double z, Entity at) {
		// The aim point is the entity's y plus half of m_20206_, measured from 1.62 above the
		// given y.
		double dx = at.m_20185_() - x, dy = at.m_20186_() + at.m_20206_() / 2 - (y + 1.62), dz = at.m_20189_() - z;
		// Example: from 0.5 64 0.5 at an entity at 0.5 64 20.5 that is 1.8 high, dx 0, dz 20 and
		// dy -0.72, so yaw is 90 - 90 = 0 and pitch is about 2.06.
		double yaw = Math.toDegrees(Math.atan2(dz, dx)) - 90, pitch = -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)));
		// Locale.ROOT keeps "." as the decimal separator whatever the default locale is, so the
		// command parses; each value has two decimals.
		return String.format(Locale.ROOT, "tp %.2f %.2f %.2f %.2f %.2f", x, y, z, yaw, pitch);
	}

	/** The lines printed from line number from on. */
	static List<String> since(Game game, int from) {
		// A view into a freshly split log; pass a size taken earlier as a mark to get only the
		// lines printed since, so mark 10 followed by two new lines gives those two.
		return game.lines().subList(from, game.lines().size());
	}

	/** A tp command to the entity's place, shifted by dx, dz. */
	static String near(Entity e, double dx, double dz) {
		// y is kept and only x and z shift: near(e, 8, 0) for e at 10.3 64 2 gives "tp 18.30 64.00
		// 2.00".
		return String.format(Locale.ROOT, "tp %.2f %.2f %.2f", e.m_20185_() + dx, e.m_20186_(), e.m_20189_() + dz);
	}

	static boolean holding(Game game, String name, String item) {
		// Runs status, then searches the whole log, not only this status output, for a line of
		// that player ending in "holding 1 " and the item; a count other than one does not match.
		return game.run("status").lines().stream().anyMatch(l -> l.startsWith("[status] " + name + " ") && l.endsWith("holding 1 " + item));
	}

	static String held(LivingEntity e, EquipmentSlot slot) {
		// The registry key of the item in that slot as text, for example "minecraft:golden_sword".
		return String.valueOf(ForgeRegistries.ITEMS.getKey(e.m_6844_(slot).m_41720_()));
	}

	// ---- 1. HerobrineLogicManager ----

	@Test
	void herobrineStalksFromAfarAndVanishesWhenLookedAt() {
		// In a pit only the far stalker can come: no log is near, the chaser's spot is earth.
		Game game = new Game().run("fill 0 61 0 0 63 0 minecraft:air", "tp 0.5 61 0.5");
		Entity hb = await(game, "mimic:herobrine", e -> true, 300000);
		assertTrue(tag(hb, "isStalking") && ((Mob) hb).m_21525_());
		// A far stalker is more than 20 blocks off, by m_20270_.
		assertTrue(hb.m_20270_(dev(game)) > 20);
		game.run("tick 20");
		assertTrue(hb.m_6084_(), "unseen from the pit, it stays");
		int mark = game.lines().size();
		// Moving to 2.5 64 0.5 aimed at him and ticking once must print exactly these two lines,
		// in this order, and nothing else.
		game.run(look(2.5, 64, 0.5, hb), "tick");
		assertEquals(List.of("[particles] minecraft:large_smoke", "[remove] mimic:herobrine"), since(game, mark));
	}

	@Test
	void herobrineStandsByALogInTheBackgroundAndVanishesWhenApproached() {
		// Rows of logs with air between; he stands north of one.
		Game game = new Game();
		// z runs -15, -13 and so on up to 15: sixteen rows of logs, three high and 31 wide, with
		// one air row between each pair.
		for (int z = -15; z <= 15; z += 2)
			game.run("fill -15 64 " + z + " 15 66 " + z + " minecraft:oak_log");
		// Only a stalking spawn with an oak log one block to its +z side counts; await kills the
		// other spawns, and they are rolled again.
		Entity hb = await(game, "mimic:herobrine", e -> tag(e, "isStalking") && level(game).m_8055_(e.m_20183_().m_7918_(0, 0, 1)).m_60734_() == Blocks.OAK_LOG, 300000);
		assertTrue(((Mob) hb).m_21525_() && hb.m_20270_(dev(game)) < 22);
		// a body killed meanwhile may be handled first for a second
		game.run(near(hb, 0, -6), "tick 25");
		assertTrue(game.printed("[particles] minecraft:large_smoke") && !hb.m_6084_());
	}

	@Test
	void herobrineWalksUnnoticedThenChasesThePlayerFor500TicksOnceSeen() {
		// On a pillar, out of reach, then turned away so he is not seen by chance.
		Game game = new Game().run("fill 0 64 0 0 69 0 minecraft:stone", "tp 0.5 70 0.5");
		Mob hb = (Mob) await(game, "mimic:herobrine", e -> tag(e, "isUnnoticed"), 300000);
		// The yaw of the direction from him to the pillar top; a player with this yaw faces along
		// it, away from him.
		double away = Math.toDegrees(Math.atan2(0.5 - hb.m_20189_(), 0.5 - hb.m_20185_())) - 90;
		game.run(String.format(Locale.ROOT, "tp 0.5 70 0.5 %.2f 0", away), "tick 20");
		assertFalse(hb.m_21525_() || tag(hb, "isChasing"));
		// Once the look starts the chase, he must last 481 ticks (the look tick plus 480) and be
		// removed by tick 526, which brackets the 500-tick chase.
		game.run(look(0.5, 70, 0.5, hb), "tick");
		assertTrue(tag(hb, "isChasing") && hb.m_5448_() == dev(game));
		game.run("tick 480");
		assertTrue(hb.m_6084_());
		game.run("tick 45");
		assertTrue(game.printed("[remove] mimic:herobrine"));
	}

	// ---- 2. HerobrineSpawnSystem (003) ----

	@Test
	void atNightHerobrineComesWearingTheNearestPlayersArmour() {
		// Seed 26 rolls him early; the gate is revoked, so no other Herobrine comes.
		Game game = new Game("--seed", "26").run("advancement revoke mimic:copyskinplayer", "gamerule doDaylightCycle false", "time set 18000",
				"give minecraft:golden_chestplate", "use", "give minecraft:golden_sword");
		LivingEntity hb = (LivingEntity) await(game, "mimic:herobrine", e -> true, 400000);
		// He appears 30 blocks off, give or take 1.5, wearing the chestplate the player was given
		// and used and holding the sword.
		assertEquals(30, hb.m_20270_(dev(game)), 1.5);
		assertEquals("minecraft:golden_chestplate", held(hb, CHEST));
		assertEquals("minecraft:golden_sword", held(hb, MAINHAND));
	}

	@Test
	void herobrinePicksHisWeaponByTheRules() {
		// One herobrine summoned 40 blocks along x is checked again after each inventory change
		// and a tick, so its main hand follows the player's items as they change.
		Game game = new Game().run("summon mimic:herobrine 40.5 64 0.5", "tick");
		LivingEntity hb = (LivingEntity) find(game, "mimic:herobrine", e -> true);
		assertEquals("minecraft:netherite_sword", held(hb, MAINHAND), "fallback");
		game.run("give minecraft:netherite_axe", "tick");
		assertEquals("minecraft:netherite_sword", held(hb, MAINHAND), "an axe fills only an empty hand");
		game.run("give minecraft:golden_sword", "tick");
		assertEquals("minecraft:golden_sword", held(hb, MAINHAND));
		// The select commands change the player's held slot; the shield and then the apple take
		// the hand from the swords.
		game.run("give minecraft:shield", "select 2", "tick");
		assertEquals("minecraft:shield", held(hb, MAINHAND));
		game.run("give minecraft:golden_apple", "select 0", "tick");
		assertEquals("minecraft:golden_apple", held(hb, MAINHAND), "an apple anywhere first");
	}

	@Test
	void herobrineTakesTheAxeOnlyWhenThePlayerHasNoSword() {
		// A fresh summon takes the axe when there is no sword; after the kill, the second summon
		// also sees the golden sword and takes it instead.
		Game game = new Game().run("give minecraft:netherite_axe", "summon mimic:herobrine 40.5 64 0.5", "tick");
		assertEquals("minecraft:netherite_axe", held((LivingEntity) find(game, "mimic:herobrine", e -> true), MAINHAND));
		game.run("kill mimic:herobrine", "give minecraft:golden_sword", "summon mimic:herobrine 40.5 64 0.5", "tick");
		assertEquals("minecraft:golden_sword", held((LivingEntity) find(game, "mimic:herobrine", e -> true), MAINHAND));
	}

	// ---- 3. HerobrineStalkerSystem (both) ----

	@Test
	void deepInADarkCaveHerobrineStaresFromTwentyBlocksAndVanishes() {
		// A closet at y 30 and a ring of air 20 blocks around.
		Game game = new Game().run("fill 0 30 0 0 31 0 minecraft:air", "tp 0.5 30 0.5");
		Set<String> ring = new LinkedHashSet<>();
		for (int i = 0; i < 3600; i++) {
			// 3600 steps of 0.1 degree trace a circle of radius 20 around the player's block
			// centre.
			double x = 0.5 + Math.cos(Math.toRadians(i / 10.0)) * 20, z = 0.5 + Math.sin(Math.toRadians(i / 10.0)) * 20;
			ring.add((int) x + " 30 " + (int) z);
			// Both truncation and floor are added because they differ for negative values: x -3.2
			// gives -3 and -4; the set drops the duplicates.
			ring.add((int) Math.floor(x) + " 30 " + (int) Math.floor(z));
		}
		ring.forEach(c -> game.run("setblock " + c + " minecraft:air"));
		Entity hb = await(game, "mimic:herobrine", e -> true, 200000);
		assertTrue(tag(hb, "isStalker"));
		assertEquals(20, hb.m_20270_(dev(game)), 1);
		// He is alive after 30 ticks and removed by 100, so the stare ends between the two.
		game.run("tick 30");
		assertTrue(hb.m_6084_());
		game.run("tick 70");
		assertTrue(game.printed("[remove] mimic:herobrine"));
	}

	// ---- 4. HerobrineMonsterAttackSystem (both) ----

	@Test
	void herobrineRaidSendsTheMonstersAtThePlayerAndAtWhoeverHitsHim() {
		// Night is fixed at 18000, Alex logs in, and Dev is selected again for the commands that
		// follow.
		Game game = new Game().run("gamerule doDaylightCycle false", "time set 18000", "login Alex", "player Dev");
		Entity hb = await(game, "mimic:herobrineevent", e -> true, 150000);
		// too far to notice the player by itself
		game.run("summon minecraft:zombie 60.5 64 0.5", "tick");
		Mob zombie = (Mob) find(game, "minecraft:zombie", e -> true);
		assertEquals(dev(game), zombie.m_5448_());
		double before = zombie.m_20270_(dev(game));
		game.run("tick 40");
		// Within 40 ticks the zombie must cut its distance to Dev by more than 3 blocks.
		assertTrue(zombie.m_20270_(dev(game)) < before - 3);
		// Alex, put one block +z of the event entity, hits it, and the zombie must switch its
		// target to Alex.
		game.run("player Alex", near(hb, 0, 1), "attack mimic:herobrineevent");
		assertEquals(player(game, "Alex"), zombie.m_5448_());
		game.run("tick 400");
		assertTrue(game.printed("[remove] mimic:herobrineevent"));
	}

	// ---- 5. MimicLogicHandler ----

	@Test
	void atNightAMimicUnderTheSkyTurnsIntoHerobrineWithLightning() {
		// On a pillar, out of reach; a mimic below (a new one when the old is gone).
		Game game = new Game().run("gamerule doDaylightCycle false", "time set 18000", "fill 0 64 0 0 69 0 minecraft:stone", "tp 0.5 70 0.5");
		// A mimic is summoned at 4.5 64 0.5 only when none is found, otherwise "#" takes its
		// place; keep spares the mimics, and the match also needs a lightning bolt in the level.
		await(game, () -> game.run(find(game, "mimic:mimic", e -> true) == null ? "summon mimic:mimic 4.5 64 0.5" : "#", "tick"), "mimic:herobrine",
				e -> find(game, "minecraft:lightning_bolt", b -> true) != null, 300000, "mimic:mimic");
		// lastIndexOf takes the final flash, so an earlier strike cannot shift the window.
		List<String> l = since(game, game.lines().lastIndexOf("[particles] minecraft:flash"));
		assertEquals(List.of("[particles] minecraft:flash", "[sound] minecraft:entity.lightning_bolt.thunder", "[remove] mimic:mimic"), l.subList(0, 3));
		assertTrue(l.get(3).startsWith("[spawn] mimic:herobrine") && l.get(4).startsWith("[spawn] minecraft:lightning_bolt"));
	}

	// ---- 6. MimicAlwaysLook ----

	/** Whether the mob's yaw and pitch point at the player's eyes. */
	static boolean facing(Entity mob, Entity player) {
		// Yaw and pitch are worked out from the mob's m_20188_ height to the player's, in the same
		// way as look.
		double dx = player.m_20185_() - mob.m_20185_(), dy = player.m_20188_() - mob.m_20188_(), dz = player.m_20189_() - mob.m_20189_();
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90, pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)));
		// Yaw is compared through Mob.rotateTowards with a limit of 180 and pitch directly, each
		// to within half a degree.
		return Math.abs(Mob.rotateTowards(mob.m_146908_(), yaw, 180) - yaw) < 0.5 && Math.abs(mob.m_146909_() - pitch) < 0.5;
	}

	@Test
	void aMimicMobFacesOnePlayerThenTheOther() {
		// The vapour watcher has no AI: only this handler turns it. Alex stands on a pillar over Dev.
		Game game = new Game().run("setblock 0 73 0 minecraft:stone", "login Alex", "tp 0.5 74 0.5");
		Entity watcher = await(game, "mimic:mimic_watcher_entity", e -> true, 200000);
		Player dev = dev(game), alex = player(game, "Alex");
		List<String> faced = new ArrayList<>();
		// faced at index i is read after i + 1 ticks and names whom the watcher faces, or "?" for
		// neither.
		for (int i = 0; i < 60; i++) {
			game.run("tick");
			faced.add(facing(watcher, dev) ? "Dev" : facing(watcher, alex) ? "Alex" : "?");
		}
		// Only Dev and Alex occur, with Dev first; indexes 39 and 41 put the switch after the 41st
		// or 42nd tick.
		assertEquals(List.of("Dev", "Alex"), faced.stream().distinct().toList());
		assertEquals("Dev", faced.get(39));
		assertEquals("Alex", faced.get(41));
	}

	// ---- 7. MimicStalkerSystem (both) ----

	@Test
	void theFastStalkerAppearsAheadAndKillsWhenThePlayerLooksAway() {
		// In a trench below y 63, where no hallucination turns his head. The haunting curse (under 1.5 blocks) may take
		// the mimic first: then the next one is awaited.
		Game game = new Game().run("fill 0 62 -3 0 63 20 minecraft:air");
		// Rounds repeat while Dev passes m_6084_, up to 30; each round waits for a new
		// FastStalker, so a mimic ended some other way only starts another round.
		for (int round = 0; dev(game).m_6084_(); round++) {
			assertTrue(round < 30);
			int mark = game.lines().size();
			// Facing yaw 0 along the trench, the spawn line among the lines since mark must read 0
			// 62 15.
			game.run("tp 0.5 62 0.5 0 0");
			Entity mimic = await(game, "mimic:mimic", e -> tag(e, "FastStalker"), 200000);
			assertTrue(since(game, mark).contains("[spawn] mimic:mimic 0 62 15"), "15 blocks ahead");
			// Turning to yaw 180 puts the mimic behind the player; after 20 ticks it must be less
			// than 12 blocks away.
			game.run("tp 0.5 62 0.5 180 0", "tick 20");
			assertTrue(mimic.m_20270_(dev(game)) < 12, "it runs at the player's back");
			// Up to 200 ticks for the mimic to go, whichever way it ends.
			for (int t = 0; t < 200 && mimic.m_6084_(); t++)
				game.run("tick");
			assertFalse(mimic.m_6084_());
		}
		// The loop leaves only once Dev fails m_6084_, and then m_21223_ must be 0.
		assertEquals(0, dev(game).m_21223_());
	}

	// ---- 8. MimicHauntingSystem (both) ----

	@Test
	void aHauntingMimicWaitsToBeSeenThenComesAndCursesAtATouch() {
		Game game = new Game();
		Entity mimic = await(game, "mimic:mimic", e -> tag(e, "WaitingToBeSeen"), 200000);
		// It waits 20 blocks off, give or take one.
		assertEquals(20, mimic.m_20270_(dev(game)), 1);
		game.run(look(0.5, 64, 0.5, mimic), "tick");
		assertFalse(tag(mimic, "WaitingToBeSeen"));
		// After the look clears WaitingToBeSeen, 200 ticks are enough for it to come, touch and
		// go.
		game.run("tick 200");
		assertTrue(game.printed("[effect -> Dev] minecraft:nausea"));
		assertTrue(game.printed("[effect -> Dev] minecraft:blindness"));
		assertFalse(mimic.m_6084_());
	}

	// ---- 9. MimicWatcherSystem (both) ----

	@Test
	void theFrozenWatcherStaresFromThirtyBlocksForFifteenSeconds() {
		Game game = new Game();
		// The watcher here is the mimic for which m_21525_ holds.
		Mob mimic = (Mob) await(game, "mimic:mimic", e -> ((Mob) e).m_21525_(), 200000);
		Player dev = dev(game);
		assertEquals(30, mimic.m_20270_(dev), 1.5);
		double x = mimic.m_20185_(), z = mimic.m_20189_();
		// At 290 ticks it is alive, unmoved in x and z and facing Dev; 10 ticks later, 300 in all
		// or fifteen seconds at 20 ticks a second, it is gone.
		game.run("tick 290");
		assertTrue(mimic.m_6084_() && mimic.m_20185_() == x && mimic.m_20189_() == z && facing(mimic, dev));
		game.run("tick 10");
		assertFalse(mimic.m_6084_());
		assertTrue(game.printed("[remove] mimic:mimic"));
	}

	@Test
	void theWatcherGoesWhenItsPlayerLogsOut() {
		Game game = new Game();
		Mob mimic = (Mob) await(game, "mimic:mimic", e -> ((Mob) e).m_21525_(), 200000);
		// It must be gone one tick after Dev logs out.
		game.run("logout Dev", "tick 1");
		assertFalse(mimic.m_6084_());
	}

	// ---- 10. MimicWatcherAttackSystem (both) with MimicKillerEntity ----

	@Test
	void theKillerWatchesUntilThePlayerComesCloseThenKillsAndLeaves() {
		Game game = new Game();
		Mob killer = (Mob) await(game, "mimic:mimic_killer", e -> true, 200000);
		assertTrue(killer.m_21525_());
		game.run("tick 20");
		assertTrue(killer.m_21525_(), "still watching from afar");
		// Dev moves 8 blocks +x of the killer; within 100 ticks m_21525_ ends, Dev's m_21223_
		// reaches 0 and the killer is removed.
		game.run(near(killer, 8, 0), "tick 100");
		assertFalse(killer.m_21525_());
		assertEquals(0, dev(game).m_21223_());
		assertTrue(game.printed("[remove] mimic:mimic_killer"));
	}

	// ---- 11. MimicWatcherSpawnSystem ----

	@Test
	void theVapourWatcherVanishesInACloudWhenApproached() {
		Game game = new Game();
		Entity watcher = await(game, "mimic:mimic_watcher_entity", e -> true, 200000);
		assertEquals(30, watcher.m_20270_(dev(game)), 1.5);
		int mark = game.lines().size();
		// Five blocks off and one tick are enough; the three particle kinds may print in any
		// order, but the removal must be the last line.
		game.run(near(watcher, 5, 0), "tick");
		List<String> lines = since(game, mark);
		assertTrue(lines.contains("[particles] minecraft:cloud") && lines.contains("[particles] minecraft:smoke") && lines.contains("[particles] minecraft:dust"));
		assertEquals("[remove] mimic:mimic_watcher_entity", lines.get(lines.size() - 1));
	}

	// ---- 12. procedures.MimicArcherSpawnSystem with MimicArcherEntityEntity ----

	@Test
	void theArcherShootsThePlayerUntilItKillsOrItsTwentySecondsEnd() {
		// Rolled once a second a player: six players roll more often; seed 5 rolls early (the gate off, nothing else
		// draws on the level's random).
		Game game = new Game("--seed", "5").run("logout Dev", "gamerule doDaylightCycle false", "time set 1000");
		// Each of the six logs in and then has the advancement revoked; with Dev logged out, they
		// are the only players.
		for (String name : List.of("Ann", "Ben", "Cal", "Dot", "Eve", "Fay"))
			game.run("login " + name, "advancement revoke mimic:copyskinplayer");
		Mob archer = (Mob) await(game, "mimic:mimic_archer_entity", e -> true, 200000);
		// The target is read from the archer's m_5448_ and should be 20 blocks off, give or take
		// 1.5.
		Player target = (Player) archer.m_5448_();
		assertEquals(20, archer.m_20270_(target), 1.5);
		int mark = game.lines().size();
		// t from 0 to 400 allows up to 401 ticks, past the twenty seconds; the loop stops early
		// once the archer fails m_6084_.
		for (int t = 0; t <= 400 && archer.m_6084_(); t++)
			game.run("tick");
		List<String> lines = since(game, mark);
		assertTrue(lines.stream().anyMatch(l -> l.startsWith("[spawn] minecraft:arrow")));
		assertTrue(target.m_21223_() < 20);
		assertTrue(lines.contains("[remove] mimic:mimic_archer_entity"));
	}

	// ---- 13. CaveMimicTrapSystem (both) ----

	@Test
	void aBlockBrokenDeepDownMayHideAMimicThatDigsToThePlayerAndPossessesHim() {
		// A closet at y 30; the broken block, six blocks off, has air above. The mimic's touch counts under 1.6 blocks
		// before its step, the haunting curse's under 1.5 after it: if the curse comes first, the player shifts and retries.
		Game game = new Game().run("fill 0 30 0 0 31 0 minecraft:air", "setblock 6 31 0 minecraft:air");
		for (int round = 0;; round++) {
			assertTrue(round < 30);
			// Each round refills x 1 to 5 at y 30 and 31 with stone and puts the player at x 0.3 +
			// 0.07 × (round % 6), from 0.3 to 0.65, so a retry starts from a slightly different
			// spot.
			game.run("fill 1 30 0 5 31 0 minecraft:stone", "tp " + (0.3 + 0.07 * (round % 6)) + " 30 0.5");
			// Each step sets and breaks the block at 6 30 0 and then ticks, rolling the trap again
			// until a SmartMimic appears.
			Entity mimic = await(game, () -> game.run("setblock 6 30 0 minecraft:stone", "break 6 30 0", "tick"), "mimic:mimic",
					e -> tag(e, "SmartMimic"), 150000);
			// It spawns at the broken block, at x 6.5 within 0.2.
			assertEquals(6.5, mimic.m_20185_(), 0.2);
			int mark = game.lines().size();
			for (int t = 0; t < 300 && mimic.m_6084_(); t++)
				game.run("tick");
			List<String> lines = since(game, mark);
			// Both layers between the closet and the block, x 1 to 5, must have been dug to air.
			for (int x = 1; x <= 5; x++)
				assertTrue(lines.contains("[block] " + x + " 30 0 minecraft:air") && lines.contains("[block] " + x + " 31 0 minecraft:air"), "dug at x " + x);
			assertTrue(lines.contains("[remove] mimic:mimic"));
			// Only the possession chat ends the test; a round without it is played again.
			if (lines.contains("[chat -> Dev] I have possessed you...")) {
				assertTrue(lines.contains("[effect -> Dev] minecraft:nausea"));
				return;
			}
		}
	}

	// ---- 14. Playmimic (003 root and 001 procedures) ----

	static final List<String> CROWD = List.of("Dev", "A", "B", "C", "D", "E", "F");

	/** Six more players (more rolls a tick), 40 blocks apart, each holding a diamond (after the steps first). */
	static Game crowd(String... first) {
		Game game = new Game();
		for (int i = 0; i < CROWD.size(); i++)
			game.run(i == 0 ? "#" : "login " + CROWD.get(i), "player " + CROWD.get(i), "tp " + (40 * i + 0.5) + " 64 0.5").run(first).run("give minecraft:diamond");
		// Ends with Dev selected for the caller's commands.
		return game.run("player Dev");
	}

	/** A taunting mimic of the 001 procedures (the 003 one keeps its owner as MimicOwnerUUID). */
	static boolean taunting001(Entity e) {
		return tag(e, "TauntingMimic") && !e.getPersistentData().m_128403_("MimicOwnerUUID");
	}

	@Test
	void aGlowingMimicRunsOffWithTheHeldItemAndGivesItBackWhenTouched() {
		Game game = crowd();
		LivingEntity mimic = (LivingEntity) await(game, "mimic:mimic", e -> tag(e, "TauntingMimic"), 300000);
		// The owner is whichever player m_45930_ returns for the mimic within 50, then checked to
		// have an empty main hand.
		Player owner = level(game).m_45930_(mimic, 50);
		assertTrue(owner.m_21205_().m_41619_());
		assertEquals("minecraft:diamond", held(mimic, MAINHAND));
		assertTrue(mimic.m_21023_(MobEffects.f_19619_));
		double at = mimic.m_20270_(owner);
		game.run("tick 40");
		// Over 40 ticks its distance from the owner must not shrink by half a block or more.
		assertTrue(mimic.m_20270_(owner) > at - 0.5, "it keeps away");
		// The owner is selected and put on the mimic; one tick must end it and give the diamond
		// back.
		game.run("player " + owner.m_6302_(), near(mimic, 0, 0), "tick");
		assertFalse(mimic.m_6084_());
		assertTrue(holding(game, owner.m_6302_(), "minecraft:diamond"));
	}

	@Test
	void theStolenItemComesBackWhenTheRobbedPlayerLogsOutAndIn() {
		Game game = crowd();
		String name = level(game).m_45930_(await(game, "mimic:mimic", e -> tag(e, "TauntingMimic"), 300000), 50).m_6302_();
		game.run("logout " + name, "login " + name);
		assertTrue(holding(game, name, "minecraft:diamond"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void aMimicOutOfReachAtLogoutDoesNotGiveTheItemAgainAfterTheLogin() throws Exception {
		Game game = crowd();
		Entity mimic = await(game, "mimic:mimic", e -> e.getPersistentData().m_128403_("MimicOwnerUUID"), 300000);
		// The owner is found through the MimicOwnerUUID stored on the mimic.
		String name = ((Player) level(game).m_8791_(mimic.getPersistentData().m_128342_("MimicOwnerUUID"))).m_6302_();
		// its chunk is unloaded while the owner leaves and comes back
		Field field = Level.class.getDeclaredField("entities");
		field.setAccessible(true);
		List<Entity> entities = (List<Entity>) field.get(level(game));
		// With the mimic out of the list, the login cannot reach it and must return the diamond by
		// itself; the mimic is added back afterwards.
		entities.remove(mimic);
		game.run("logout " + name, "login " + name);
		entities.add(mimic);
		assertTrue(holding(game, name, "minecraft:diamond"));
		// Touching the restored mimic ends it but must not hand over a second diamond; printed
		// scans the whole log.
		game.run("player " + name, near(mimic, 0, 0), "tick");
		assertFalse(mimic.m_6084_());
		assertFalse(game.run("status").printed("holding 2 minecraft:diamond"), "still one diamond");
	}

	@Test
	void theMainHandIsTakenWhileAShieldIsRaisedInTheOffHand() {
		// Each crowd player gets a shield, swaps it to the off hand and uses it before the diamond
		// arrives.
		Game game = crowd("give minecraft:shield", "swap", "use");
		Player owner = level(game).m_45930_(await(game, "mimic:mimic", e -> tag(e, "TauntingMimic"), 300000), 50);
		assertTrue(owner.m_21205_().m_41619_());
		assertEquals("minecraft:shield", String.valueOf(ForgeRegistries.ITEMS.getKey(owner.m_21206_().m_41720_())));
	}

	@Test
	void onlyTheRobbedPlayerGetsTheItemBack() {
		Game game = crowd();
		Entity mimic = await(game, "mimic:mimic", EncountersTest::taunting001, 300000);
		String owner = level(game).m_45930_(mimic, 50).m_6302_(), other = owner.equals("Dev") ? "A" : "Dev";
		// The other player, A when Dev is the owner, stands 1.7 blocks off in x.
		game.run("player " + other, near(mimic, 1.7, 0), "tick");
		assertTrue(mimic.m_6084_(), "a bystander's touch ends nothing");
		game.run("player " + owner, near(mimic, 0, 0), "tick");
		assertTrue(holding(game, owner, "minecraft:diamond"));
	}

	@Test
	void killingTheMimicGivesTheItemBack() {
		Game game = crowd();
		Entity mimic = await(game, "mimic:mimic", EncountersTest::taunting001, 300000);
		String owner = level(game).m_45930_(mimic, 50).m_6302_();
		game.run("player " + owner, "give minecraft:netherite_sword");
		// Up to 20 hits, 10 ticks apart, with the netherite sword.
		for (int i = 0; i < 20 && mimic.m_6084_(); i++)
			game.run("attack " + mimic.m_19879_(), "tick 10");
		assertFalse(mimic.m_6084_());
		// Touching the body, then selecting slot 1, must still leave a status line with one
		// diamond and clear MimicHasItem.
		game.run(near(mimic, 0, 0), "tick", "select 1");
		assertTrue(holding(game, owner, "minecraft:diamond"), "given back once, touching the body too");
		assertFalse(player(game, owner).getPersistentData().m_128471_("MimicHasItem"));
	}

	// ---- 15. procedures.MimicHallucinationSystem ----

	@Test
	void aHallucinationHoldsThePlayersGazeOnFakeMimicsForFifteenSeconds() {
		Game game = crowd();
		Entity fake = await(game, "mimic:mimic", e -> tag(e, "IsFake"), 300000);
		// The player who sees it is the one whose UUID the fake keeps as BoundPlayer.
		Player seer = (Player) level(game).m_8791_(fake.getPersistentData().m_128342_("BoundPlayer"));
		game.run("tick 10");
		assertTrue(facing(seer, fake), "the gaze is held on it");
		assertTrue(game.printed("[effect -> " + seer.m_6302_() + "] minecraft:slowness"));
		assertTrue(game.printed("[effect -> " + seer.m_6302_() + "] minecraft:jump_boost"));
		// After 310 ticks in all, the hallucination flag is off and no fake remains.
		game.run("tick 300");
		assertFalse(seer.getPersistentData().m_128471_("InHallucination"));
		assertTrue(find(game, "mimic:mimic", e -> tag(e, "IsFake")) == null);
	}

	// ---- 16. MimicSmartAI (003 root and 001 procedures) ----

	@Test
	void aMimicMaySpawnOnlyFreeOnFirmGroundNearAPlayerOfTheStory() {
		// Each check scans the whole log, so every refused summon before it must have printed no
		// spawn line.
		Game game = new Game().run("summon mimic:mimic 5.5 60 5.5");
		assertFalse(game.printed("[spawn] mimic:mimic"), "not inside the ground");
		// Air from y 59 to 63 below x 0 z 0, with the player above it at y 64.
		game.run("fill 0 59 0 0 63 0 minecraft:air", "tp 0.5 64 0.5", "summon mimic:mimic 5.5 64 5.5");
		assertFalse(game.printed("[spawn] mimic:mimic"), "not while the nearest player hangs over a drop");
		game.run("tp 3.5 64 0.5", "advancement revoke mimic:copyskinplayer", "summon mimic:mimic 5.5 64 5.5");
		assertFalse(game.printed("[spawn] mimic:mimic"), "not near a player the story has not reached");
		// Only with the advancement granted does the spawn print, at block 5 64 5, and the mimic
		// targets Dev.
		game.run("advancement grant mimic:copyskinplayer", "summon mimic:mimic 5.5 64 5.5", "tick");
		assertTrue(game.printed("[spawn] mimic:mimic 5 64 5"));
		assertEquals(dev(game), ((Mob) find(game, "mimic:mimic", e -> true)).m_5448_());
	}
}
