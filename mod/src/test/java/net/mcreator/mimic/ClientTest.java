package net.mcreator.mimic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The client side: renderers, models, layers, the Data Diver screen, hover text. */
class ClientTest {
	/** The header line `render` prints for an entity of the type, and the lines under it. */
	private static List<String> drawn(Game game, String type) {
		// Searches from the end, so the latest `render` of the type wins over earlier ones.
		// Returns an empty list when the type was never drawn.
		List<String> lines = game.lines();
		for (int i = lines.size() - 1; i >= 0; i--)
			if (lines.get(i).startsWith(type + " #")) {
				int end = i + 1;
				while (end < lines.size() && lines.get(end).startsWith("  ")) end++;
				return lines.subList(i, end);
			}
		return List.of();
	}

	private static boolean has(List<String> lines, String text) {
		return lines.stream().anyMatch(l -> l.contains(text));
	}

	// Job 1. GlobalSpawnLock admits one live mimic: entity at a time, so each is summoned, drawn, killed in turn.
	@Test
	void everyEntityTypeOfTheModHasARenderer() {
		Game game = new Game("--seed", "1");
		// Only the mod's own namespace counts, and the order is sorted so a failing type shows up
		// at the same place on every run.
		List<String> types = ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals("mimic")).map(ResourceLocation::toString).sorted().toList();
		assertEquals(37, types.size());
		for (String type : types) {
			// The kill frees the spawn lock for the next type in the loop.
			game.run("summon " + type + " 3 64 3", "render", "kill " + type);
			List<String> d = drawn(game, type);
			assertTrue(!d.isEmpty() && d.get(0).contains(" renderer "), type + ": " + d);
		}
		// Makes sure no mod entity was drawn without a renderer.
		assertFalse(game.lines().stream().anyMatch(l -> l.startsWith("mimic:") && l.endsWith("(no renderer)")));
		for (String[] r : new String[][] {{"herobrineevent", "HerobrineeventRenderer"}, {"mimic_archer_entity", "MimicArcherEntityRenderer"}, {"mimic_killer", "MimicKillerRenderer"},
				{"mimic_watcher_entity", "MimicWatcherEntityRenderer"}, {"mimicbuilder", "MimicbuilderRenderer"}, {"mimic_fight", "MimicFightRenderer"}, {"mimic_trident_entity", "MimicTridentEntityRenderer"}})
			assertTrue(drawn(game, "mimic:" + r[0]).get(0).endsWith("renderer " + r[1]), r[0]);
	}

	// Job 2: with one player online the mimic copies the nearest one: skin, slim arms, outer layer, cape.
	@Test
	void mimicAndHerobrineWearTheNearestPlayersSkinAndCape() {
		// Logging Dev out leaves Alex as the only player, so "nearest" has one answer.
		Game game = new Game().run("login Alex slim cape", "logout Dev", "summon mimic:mimic 3 64 3", "render");
		List<String> mimic = drawn(game, "mimic:mimic");
		assertTrue(has(mimic, "model HumanoidModel minecraft:player_slim#main: entityCutoutNoCull minecraft:skins/alex [head hat body"), mimic.toString());
		assertTrue(has(mimic, "layer PlayerSkinLayers: entityTranslucent minecraft:skins/alex [hat left_sleeve right_sleeve left_pants right_pants jacket]"));
		assertTrue(has(mimic, "layer PlayerCapeLayer: entitySolid minecraft:capes/alex [cloak]"));
		game.run("kill mimic:mimic", "summon mimic:herobrine 6 64 6", "render");
		List<String> herobrine = drawn(game, "mimic:herobrine");
		assertTrue(has(herobrine, "player_slim#main: entityCutoutNoCull minecraft:skins/alex [head body"), herobrine.toString());
		assertTrue(has(herobrine, "layer EyesLayer: eyes mimic:textures/entities/hero.png"));
		game.run("kill mimic:herobrine", "summon mimic:herobrineevent 6 64 6", "render");
		assertTrue(has(drawn(game, "mimic:herobrineevent"), "layer EyesLayer: eyes mimic:textures/entities/hero.png"));
	}

	// Job 2: no player within 128 blocks gives Alex, and no player layers.
	@Test
	void mimicFarFromEveryPlayerLooksLikeAlex() {
		Game game = new Game().run("summon mimic:mimic 300 64 300", "render");
		List<String> mimic = drawn(game, "mimic:mimic");
		assertTrue(has(mimic, "player_slim#main: entityCutoutNoCull minecraft:textures/entity/player/slim/alex.png"), mimic.toString());
		assertTrue(has(mimic, "layer PlayerSkinLayers: -") && has(mimic, "layer PlayerCapeLayer: -"));
	}

	// Job 2: with two players one is picked at random and kept (three minutes), for texture and layers alike.
	@Test
	void mimicKeepsTheRandomlyPickedPlayer() {
		Game game = new Game().run("login Alex slim cape", "summon mimic:mimic 3 64 3");
		String first = null;
		// With Dev and Alex both online, the first pick is random. Every later frame must repeat
		// it.
		for (int i = 0; i < 12; i++) {
			game.run("render", "tick");
			List<String> mimic = drawn(game, "mimic:mimic");
			String skin = mimic.get(1).replaceAll(".* (minecraft:skins/\\w+) .*", "$1");
			if (first == null) first = skin;
			assertEquals(first, skin);
			assertTrue(has(mimic, "layer PlayerSkinLayers: entityTranslucent " + first));
			// Only Alex logs in with a cape, so the cape layer appears exactly when Alex was
			// picked.
			assertEquals(first.endsWith("alex"), has(mimic, "layer PlayerCapeLayer: entitySolid minecraft:capes/alex"));
		}
	}

	// Job 2: a picked player who dies is replaced at once by a living one, not by the default skin for three minutes.
	@Test
	void mimicPicksAgainWhenThePickedPlayerDies() {
		for (String type : List.of("mimic:mimic", "mimic:mimic_killer")) {
			Game game = new Game().run("login Alex slim cape", "login Bob", "summon " + type + " 30 64 30", "render");
			String picked = drawn(game, type).get(1).replaceAll(".* minecraft:skins/(\\w+) .*", "$1");
			// The skin id is lower case while the player names are capitalised, so the first
			// letter is raised before the player command.
			game.run("player " + Character.toUpperCase(picked.charAt(0)) + picked.substring(1), "health 0");
			for (int i = 0; i < 20; i++)
				game.run("render");
			String now = drawn(game, type).get(1);
			assertTrue(now.contains(" minecraft:skins/") && !now.contains("skins/" + picked + " "), type + ": " + now);
		}
	}

	// Job 2: the trident mimic's right arm winds up and swings through while its throw lasts.
	@Test
	void tridentMimicsArmFollowsItsThrow() {
		Game game = new Game().run("summon mimic:mimic_trident_entity 5 64 5", "render poses");
		// This is the idle pose, before any throw.
		assertTrue(has(drawn(game, "mimic:mimic_trident_entity"), "right_arm(-18,0,"));
		// Ticks until the first trident spawns. RangedAttackGoal throws every 40 ticks, so 200
		// ticks leave plenty of room.
		for (int i = 0; i < 200 && !game.printed("[spawn] minecraft:trident"); i++)
			game.run("tick");
		assertTrue(game.printed("[spawn] minecraft:trident"));
		game.run("render poses");
		assertTrue(has(drawn(game, "mimic:mimic_trident_entity"), ",-9,-6) left_arm"), drawn(game, "mimic:mimic_trident_entity").toString());
		// The throw pose lasts 12 ticks, so 14 ticks takes it past the end.
		game.run("tick 14", "render poses");
		assertFalse(has(drawn(game, "mimic:mimic_trident_entity"), ",-9,-6) left_arm"));
	}

	// Job 3: part 002's renderers draw their texture with the model they name; Moon's glow layer draws; killed ones go.
	@Test
	void partTwoRenderersDrawTheirModelsAndLayers() {
		Game game = new Game().run("summon mimic:moon 9 64 9", "render", "kill mimic:moon", "summon mimic:david 12 64 12", "render", "kill mimic:david",
				"summon mimic:foxy_puppet 3 64 3", "render", "kill mimic:foxy_puppet", "summon mimic:springlock_projectile 3 70 3", "render");
		assertTrue(has(drawn(game, "mimic:moon"), "layer GlowLayer: eyes mimic:textures/entities/sleepy_moon_glow.png [head hat body"));
		assertTrue(has(drawn(game, "mimic:david"), "model HumanoidModel minecraft:player#main: entityCutoutNoCull mimic:textures/entities/david.png"));
		assertTrue(has(drawn(game, "mimic:david"), "layer HumanoidArmorLayer"));
		assertTrue(has(drawn(game, "mimic:foxy_puppet"), "model ModelFoxy: entityCutoutNoCull mimic:textures/entities/foxy_1.png"));
		assertTrue(has(drawn(game, "mimic:springlock_projectile"), "quads: entityCutout mimic:textures/entities/springlock_projectile.png"));
		long drawnBefore = game.count("mimic:david #");
		game.run("tick 30", "render");
		assertTrue(game.printed("[remove] mimic:david"));
		// After removal, no new david header is printed, so the count stays the same.
		assertEquals(drawnBefore, game.count("mimic:david #"));
	}

	// Job 4: sneak-use opens the Data Diver screen: level name, six level icons, the current one marked.
	@Test
	void dataDiverScreenShowsTheLevel() {
		Game game = new Game().run("give mimic:data_diver", "sneak on", "use", "screen");
		assertTrue(game.printed("[screen] Data Diver"));
		assertTrue(game.printed("Data Diver (DataDiverGuiScreen)"));
		assertTrue(game.printed("text 198 57 #FFFFFF \"Basic\""));
		// The icons sit 24 apart at y 87, from 145 to 265.
		for (String icon : List.of("gunpowder 145", "glass 169", "redstone 193", "white_glazed_terracotta 217", "diamond 241", "netherite_ingot 265"))
			assertTrue(game.printed("item minecraft:" + icon + " 87"), icon);
		// The mark fills from 2 left of the current icon to 18 right of it. For Basic, the icon at
		// 145 gives 143 to 163.
		assertEquals(List.of("  fill 143 85 to 163 105 #80FFFFFF"), game.lines().stream().filter(l -> l.endsWith("#80FFFFFF")).toList());
	}

	// Job 4: an upgraded Diver shows its new level and mark; without the Diver in hand only the panel is drawn.
	@Test
	void dataDiverScreenFollowsTheHeldDiver() {
		Game game = new Game().run("give mimic:data_diver", "setblock 2 64 2 mimic:upgrader", "useon 2 64 2", "sneak on", "use", "screen");
		assertTrue(game.printed("upgraded to §bSecurity"));
		assertTrue(game.printed("\"Security\""));
		// Security's icon is at 169, so the mark moves to 167 to 187.
		assertEquals(List.of("  fill 167 85 to 187 105 #80FFFFFF"), game.lines().stream().filter(l -> l.endsWith("#80FFFFFF")).toList());
		int before = game.lines().size();
		// Slot 4 holds no Diver. Only the lines printed for this new frame are checked.
		game.run("select 4", "screen");
		List<String> frame = game.lines().subList(before, game.lines().size());
		assertTrue(frame.stream().anyMatch(l -> l.contains("blit mimic:textures/screens/data_diver_gui.png")));
		assertFalse(frame.stream().anyMatch(l -> l.contains("item minecraft:") || l.contains("\"Security\"")));
	}

	// Job 5: status shows the held item's hover text.
	@Test
	void statusShowsTheHeldItemsHoverText() {
		Game game = new Game().run("give mimic:data_diver", "status");
		assertTrue(game.printed("[status] Dev 0.50 64.00 0.50 health 20.0 mode survival holding 1 mimic:data_diver hover §7Level: §bBasic"));
	}
}
