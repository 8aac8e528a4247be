/*
 * Starts the host through a Game and checks that the mod was built, that its subscribers were
 * registered, and that login, logout, status and unknown commands each print their line.
 */
package net.mcreator.mimic;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void hostConstructsTheModAndRegistersItsSubscribers() {
		Game game = new Game().run("tick 40", "login Alex", "status", "logout Alex", "bogus", "status");
		// Only MimicMod's constructor hands the sound register to the mod bus.
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mimic", "beep")));
		// CopyskinplayerAdvancement is an @EventBusSubscriber: it answers the login.
		assertTrue(game.printed("[advancement -> Dev] mimic:copyskinplayer"));
		assertTrue(game.printed("[login] Alex"));
		assertTrue(game.printed("[status] Alex"));
		assertTrue(game.printed("[logout] Alex"));
		assertTrue(game.printed("error: unknown command: bogus"));
		// The last line comes from the final status, so the bogus command did not stop the run and
		// nothing printed after it.
		assertTrue(game.lines().get(game.lines().size() - 1).startsWith("[status] Dev"));
	}
}
