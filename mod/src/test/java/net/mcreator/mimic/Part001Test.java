/*
 * Plays the mod's advancement chain, the gold-and-netherrack totem and the random pranks by
 * feeding text commands to a Game and checking the lines it printed or the server state reached
 * through game.host. Each test builds its own Game. The static pools of the fake advancement
 * procedures outlive a game, so one test empties them by reflection first. Chance-driven pranks
 * are waited for with until, which repeats a command batch for a bounded number of rounds. The
 * helper times builds one long batch by repeating a few commands.
 */
package net.mcreator.mimic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import org.junit.jupiter.api.Test;

/** Part 001: the advancement chain, the Herobrine totem and the pranks, played through the host. */
class Part001Test {
	/**
	 * The totem the summon tests light: a 3x3 gold floor at y 63 from 4,4 to 6,6, netherrack on
	 * its centre at 5 64 5, and a redstone torch on each of the four corners. Flint and steel is
	 * given last so a later useon 5 64 5 can light the netherrack.
	 */
	private static final String[] TOTEM = { "fill 4 63 4 6 63 6 minecraft:gold_block", "setblock 5 64 5 minecraft:netherrack",
			"setblock 4 64 4 minecraft:redstone_torch", "setblock 6 64 4 minecraft:redstone_torch",
			"setblock 4 64 6 minecraft:redstone_torch", "setblock 6 64 6 minecraft:redstone_torch", "give minecraft:flint_and_steel" };

	/** Runs the commands again and again, at most rounds times, until the line is printed; true if it was. */
	private static boolean until(Game game, String line, int rounds, String... commands) {
		// The check runs after each full batch, not after each command, so with a positive rounds
		// the batch always runs at least once; with rounds 0 nothing runs and the result is false.
		for (int i = 0; i < rounds; i++) {
			game.run(commands);
			if (game.printed(line))
				return true;
		}
		return false;
	}

	/**
	 * Repeats the whole list n times in order, since index i takes commands[i % length]: times(2,
	 * "a", "b") gives a, b, a, b. An n of 0 or an empty list gives an empty array.
	 */
	private static String[] times(int n, String... commands) {
		String[] all = new String[n * commands.length];
		for (int i = 0; i < all.length; i++)
			all[i] = commands[i % commands.length];
		return all;
	}

	/**
	 * Gives the level the host's server hands back, so tests can read blocks, time and sign text
	 * directly instead of through printed lines.
	 */
	private static ServerLevel level(Game game) {
		return game.host.server.m_129783_();
	}

	@Test
	void loginGrantsTheGate() {
		Game game = new Game().run("login Alex");
		// Logging in a second player is enough for the grant, and canRun then accepts the host's
		// actor.
		assertTrue(game.printed("[advancement -> Alex] mimic:copyskinplayer"));
		assertTrue(CopyskinplayerAdvancement.canRun(game.host.actor()));
	}

	@Test
	void gatedHandlersStayIdleWithoutCopyskinplayer() {
		// Copyskinplayer is revoked first, then every trigger the gated handlers react to is set
		// up: lava at 2 64 2, the full totem, the forbidden ritual, and 150000 ticks for the
		// chance pranks.
		Game game = new Game().run("advancement revoke mimic:copyskinplayer", "setblock 2 64 2 minecraft:lava");
		game.run(TOTEM);
		game.run("advancement grant mimic:the_forbidden_ritual", "useon 5 64 5", "tick 150000", "block 2 64 2");
		assertFalse(CopyskinplayerAdvancement.canRun(game.host.actor()));
		// None of the gated outputs may appear: the summon alert, the Is that you message, the
		// creepy sign, a fake advancement broadcast, the fake totem particles, or the lava cleared
		// to air.
		for (String line : new String[] { "HEROBRINE HAS BEEN SUMMONED", "Is that you", "minecraft:oak_sign", "[broadcast] Dev has",
				"totem_of_undying", "[block] 2 64 2 minecraft:air" })
			assertFalse(game.printed(line), line);
		// The block query shows the lava really is still there after all those ticks, not merely
		// that no air line was printed.
		assertTrue(game.printed("[query] 2 64 2 minecraft:lava"));
	}

	@Test
	void ritualSignsComeInOrderThenTheForbiddenRitual() {
		Game game = new Game().run("tick 2", "give minecraft:gold_block", "tick 2");
		assertTrue(game.printed("[advancement -> Dev] mimic:the_legend"));
		// The gold block alone grants the_legend but none of the sign advancements.
		assertFalse(game.printed("mimic:the_final_sign"), "the gold block alone grants nothing");
		game.run("give minecraft:redstone_torch", "give minecraft:flint_and_steel", "give minecraft:netherrack", "tick 2");
		// indexOf gives -1 for a missing line, and -1 > -1 is false, so a missing sign fails just
		// like one granted out of order.
		int last = -1;
		for (String sign : new String[] { "first", "second", "third", "final" }) {
			int at = game.lines().indexOf("[advancement -> Dev] mimic:the_" + sign + "_sign");
			assertTrue(at > last, sign);
			last = at;
		}
		// With water placed, health 9 is not low enough for the ritual but health 8 is.
		game.run("setblock 0 64 0 minecraft:water", "health 9", "tick 2");
		assertFalse(game.printed("the_forbidden_ritual"));
		game.run("health 8", "tick 2");
		assertTrue(game.printed("[advancement -> Dev] mimic:the_forbidden_ritual"));
	}

	@Test
	void totemSummonsHerobrineOncePerWorldAndHeLeavesAfterHisTime() {
		Game game = new Game().run(TOTEM);
		// Lighting the totem after the ritual grant runs the whole summon: the netherrack becomes
		// soul soil with soul fire above, lightning strikes a corner, three effects hit Dev,
		// summon_herobrine is granted and Herobrine spawns two blocks above the centre.
		game.run("advancement grant mimic:the_forbidden_ritual", "useon 5 64 5");
		for (String line : new String[] { "[block] 5 64 5 minecraft:soul_soil", "[block] 5 65 5 minecraft:soul_fire",
				"[spawn] minecraft:lightning_bolt 4 64 6", "[sound] minecraft:entity.wither.spawn",
				"[broadcast] [ HEROBRINE HAS BEEN SUMMONED ]", "[effect -> Dev] minecraft:blindness", "[effect -> Dev] minecraft:darkness",
				"[effect -> Dev] minecraft:slowness", "[advancement -> Dev] mimic:summon_herobrine", "[spawn] mimic:herobrine 5 66 5",
				"[broadcast] Herobrine joined the game" })
			assertTrue(game.printed(line), line);
		// The twenty blank lines are counted as exact "[broadcast] " lines with nothing after the
		// prefix.
		assertEquals(20, game.lines().stream().filter("[broadcast] "::equals).count(), "twenty empty lines before the alert");
		// The summon also sets the day time to 18000, and the level's m_46470_ reports true
		// afterwards.
		assertEquals(18000, level(game).m_46468_());
		assertTrue(level(game).m_46470_());
		// High above him, out of his reach but near enough not to despawn: he stays until his time is up.
		game.run("setblock 5 133 5 minecraft:stone", "tp 5.5 134 5.5", "tick 599");
		// At 599 ticks his time is not yet up.
		assertFalse(game.printed("Herobrine left the game"));
		// At 699 ticks in all he has left. The player is brought back and the netherrack is put
		// back and lit again, so the counts below show that a second lighting in the same world
		// summons nothing.
		game.run("tick 100", "tp 0.5 64 0.5", "setblock 5 64 5 minecraft:netherrack", "useon 5 64 5");
		assertTrue(game.printed("[broadcast] Herobrine left the game"));
		assertTrue(game.printed("[remove] mimic:herobrine"));
		assertEquals(1, game.count("HEROBRINE HAS BEEN SUMMONED"));
		assertEquals(1, game.count("Herobrine joined the game"));
	}

	@Test
	void totemCountsHerobrineOnlyWhenTheSpawnLockLetsHimCome() {
		// A mod mob already alive takes the one place the spawn lock leaves, so the alert is still
		// broadcast but Herobrine does not join.
		Game game = new Game().run("summon mimic:tiger_rock 30 64 30");
		game.run(TOTEM);
		game.run("advancement grant mimic:the_forbidden_ritual", "useon 5 64 5");
		assertTrue(game.printed("HEROBRINE HAS BEEN SUMMONED"));
		assertFalse(game.printed("Herobrine joined the game"));
		// With tiger_rock dead, relighting does spawn him, which shows the first, blocked summon
		// was not counted as his one visit to this world.
		game.run("kill mimic:tiger_rock", "setblock 5 64 5 minecraft:netherrack", "useon 5 64 5");
		assertTrue(game.printed("[spawn] mimic:herobrine 5 66 5"));
		assertTrue(game.printed("[broadcast] Herobrine joined the game"));
	}

	@Test
	void totemNeedsTheForbiddenRitualAndEveryCornerTorch() {
		Game game = new Game().run(TOTEM);
		// The first useon comes before the ritual grant and does nothing. After the grant one
		// corner torch is swapped for a plain torch, so the second useon fails on the corner
		// check.
		game.run("useon 5 64 5", "advancement grant mimic:the_forbidden_ritual", "setblock 6 64 6 minecraft:torch", "useon 5 64 5");
		// Checking the bare word HEROBRINE catches both the alert and the join line.
		assertFalse(game.printed("HEROBRINE"));
		assertFalse(game.printed("lightning_bolt"));
	}

	@Test
	void creepySignSaysIAmYouAndGoesAway() throws InterruptedException {
		Game game = new Game();
		// Up to 3000 rounds of 100 ticks wait for the prank to place an oak sign somewhere.
		assertTrue(until(game, "minecraft:oak_sign", 3000, "tick 100"));
		// Reads the sign's position back out of its [block] line; x and z may be negative, and y
		// is matched as non-negative.
		Matcher m = Pattern.compile("\\[block\\] (-?\\d+) (\\d+) (-?\\d+) minecraft:oak_sign").matcher(String.join("\n", game.lines()));
		assertTrue(m.find());
		BlockPos pos = new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
		SignText text = ((SignBlockEntity) level(game).m_7702_(pos)).m_277142_();
		assertEquals("I AM", text.m_276945_(0, false).getString());
		assertEquals("YOU", text.m_276945_(1, false).getString());
		assertEquals(DyeColor.RED, text.m_276773_());
		assertTrue(text.m_276732_());
		// Removed 30 real seconds later, on the server thread: on the first tick after that.
		String removed = "[block] " + m.group(1) + " " + m.group(2) + " " + m.group(3) + " minecraft:air";
		// Waits up to 40 wall-clock seconds, ten more than the sign's 30, ticking once every 250
		// ms because the removal only happens on a tick.
		long end = System.currentTimeMillis() + 40_000;
		while (!game.printed(removed) && System.currentTimeMillis() < end) {
			Thread.sleep(250);
			game.run("tick 1");
		}
		assertTrue(game.printed(removed));
	}

	@Test
	void aPlacedTorchMayTurnIntoARedstoneTorch() {
		Game game = new Game();
		// Each round tries 200 torch placements at 2 64 2, for up to 1000 rounds, until one of
		// them turns into a redstone torch. The swap must also show smoke and the extinguish
		// sound.
		assertTrue(until(game, "[block] 2 64 2 minecraft:redstone_torch", 1000, times(200, "place 2 64 2 minecraft:torch")));
		assertTrue(game.printed("[particles] minecraft:smoke"));
		assertTrue(game.printed("[sound] minecraft:block.fire.extinguish"));
	}

	@Test
	void lavaAroundThePlayerEvaporatesOncePerWorld() {
		// A 2x2 lava pool from 2 64 2 to 3 64 3. Up to 300 steps of 1000 ticks wait for the prank
		// to clear both corners to air with large smoke.
		Game game = new Game().run("fill 2 64 2 3 64 3 minecraft:lava");
		assertTrue(until(game, "[block] 2 64 2 minecraft:air", 300, "tick 1000"));
		assertTrue(game.printed("[block] 3 64 3 minecraft:air"));
		assertTrue(game.printed("[particles] minecraft:large_smoke"));
		// Both copies keep their flag in the one mimic_lava_evaporator data: neither clears lava again.
		game.run("setblock 2 64 2 minecraft:lava", "tick 150000", "block 2 64 2");
		// Lava set again at 2 64 2 is still there after 150000 more ticks.
		assertTrue(game.printed("[query] 2 64 2 minecraft:lava"));
	}

	@Test
	void aMobKilledByThePlayerMayDrawLightning() {
		Game game = new Game().run("give minecraft:netherite_sword");
		// Each round has 103 commands: 100 pigs on a 10x10 grid with x and z from 30 to 39 (x from
		// i % 10, z from i / 10), an attack, ten ticks, and a second attack.
		String[] round = new String[103];
		for (int i = 0; i < 100; i++)
			round[i] = "summon minecraft:pig " + (30 + i % 10) + " 64 " + (30 + i / 10);
		round[100] = round[102] = "attack minecraft:pig";
		round[101] = "tick 10";
		// Only a bolt with x and z from 20 to 49 counts, which covers the pig grid and leaves out
		// bolts far from it.
		Pattern strike = Pattern.compile("\\[spawn\\] minecraft:lightning_bolt [234]\\d 64 [234]\\d");
		boolean struck = false;
		// Up to 4000 rounds, stopping at the first round that printed a strike among the pigs.
		for (int i = 0; i < 4000 && !struck; i++) {
			// When the main-hand stack reports m_41619_, a new sword is given so the attacks still
			// kill.
			if (game.host.actor().m_21205_().m_41619_())
				game.run("give minecraft:netherite_sword"); // the item thief (Playmimic) may have run off with it
			game.run(round);
			struck = game.lines().stream().anyMatch(l -> strike.matcher(l).matches());
			game.bytes.reset(); // only the strike among the pigs matters here
		}
		assertTrue(struck);
	}

	@Test
	void fakeTotemPlaysOnceAndLeavesItsMarkerInTheWorldFolder() throws Exception {
		// A fresh temporary folder is used as the world, so the marker file starts out absent.
		Path world = Files.createTempDirectory("mimic-totem");
		Game game = new Game("--world", world.toString());
		ServerPlayer dev = game.host.actor();
		// Speed, which no handler of the mod gives or takes: its clearing marks the tick the totem went off.
		dev.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1_000_000, 0));
		// A torch in the off hand; after the prank it must still be there, so the fake totem does
		// not take the held item.
		dev.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.TORCH));
		// Ticks one at a time, up to 300000, and stops on the tick Speed is cleared.
		for (int i = 0; i < 300_000 && dev.m_21023_(MobEffects.f_19596_); i++)
			game.run("tick 1");
		assertTrue(game.printed("[particles] minecraft:totem_of_undying"));
		assertTrue(game.printed("[sound] minecraft:item.totem.use"));
		assertFalse(dev.m_21023_(MobEffects.f_19596_));
		assertTrue(dev.m_21206_().m_150930_(Items.TORCH));
		// The prank records that it played by writing mimic_fake_totem.dat into the world folder.
		assertTrue(Files.exists(world.resolve("mimic_fake_totem.dat")));
		// 100000 more ticks must not bring a second play.
		game.run("tick 100000");
		assertEquals(1, game.count("[particles] minecraft:totem_of_undying"));
	}

	@Test
	void fakeTotemNeverPlaysInAWorldWithTheMarker() throws Exception {
		Path world = Files.createTempDirectory("mimic-totem");
		// The marker is created empty before the game starts; its presence alone keeps the prank
		// silent for 150000 ticks.
		Files.createFile(world.resolve("mimic_fake_totem.dat"));
		Game game = new Game("--world", world.toString()).run("tick 150000");
		assertFalse(game.printed("totem_of_undying"));
	}

	@Test
	void fakeAdvancementIsBroadcastWithTheVanillaTitleAndFrame() throws Exception {
		// The pools' used entries are static and survive other games in this JVM: start both afresh.
		for (Class<?> c : new Class<?>[] { FakeAdvancementProcedure.class, net.mcreator.mimic.procedures.FakeAdvancementProcedure.class }) {
			// getDeclaredField finds the field whatever its access, and setAccessible allows it to
			// be read even if it is not public.
			Field used = c.getDeclaredField("USED_ADVANCEMENTS");
			used.setAccessible(true);
			((Set<?>) used.get(null)).clear();
		}
		Game game = new Game();
		// Up to 300 steps of 1000 ticks wait for the first fake broadcast.
		assertTrue(until(game, "[broadcast] Dev has", 300, "tick 1000"));
		String line = game.lines().stream().filter(l -> l.startsWith("[broadcast] Dev has")).findFirst().get();
		// Captures the verb phrase and the bracketed title of the broadcast.
		Matcher m = Pattern.compile("\\[broadcast\\] Dev has (made the advancement|completed the challenge) \\[(.+)\\]").matcher(line);
		assertTrue(m.matches(), line);
		// Advancements without a display are skipped because they have no title; the first one
		// whose display title equals the captured title is used.
		Advancement adv = game.host.server.m_129889_().m_136028_().stream()
				.filter(a -> a.m_138320_() != null && a.m_138320_().m_14977_().getString().equals(m.group(2))).findFirst().get();
		// The match must be in the minecraft namespace, and the verb must fit its frame: completed
		// the challenge only for a CHALLENGE frame, made the advancement otherwise.
		assertEquals("minecraft", adv.m_138327_().m_135827_());
		assertEquals(adv.m_138320_().m_14992_() == FrameType.CHALLENGE, m.group(1).startsWith("completed"));
	}

	@Test
	void isThatYouComesOncePerPlayer() {
		Game game = new Game().run("login Alex");
		// Dev hears it first; Alex, logged in at the start, hears it later as a chat line
		// addressed to him.
		assertTrue(until(game, "Is that you, Dev?", 300, "tick 1000"));
		assertTrue(until(game, "Is that you, Alex?", 300, "tick 1000"));
		assertTrue(game.printed("[chat -> Alex] Is that you, Alex?"));
		// Both copies mark the player in the one mimic_personal_messages data: nobody hears it twice.
		game.run("tick 100000");
		// Each player heard it exactly once, even after 100000 more ticks.
		assertEquals(1, game.count("Is that you, Dev?"));
		assertEquals(1, game.count("Is that you, Alex?"));
	}
}
