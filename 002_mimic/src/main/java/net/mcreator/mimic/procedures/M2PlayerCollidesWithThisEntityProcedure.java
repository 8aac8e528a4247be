/*
 * Broadcasts one of twenty Mimic phrases to every player with a tellraw command, at most once per
 * five seconds. The timestamp is a static field shared by all calls, so one collision anywhere
 * blocks the message for every entity and world until the five seconds pass. The phrase is picked
 * by a random index into a list built on each call that passes the cooldown, and the command runs
 * from a source placed at x, y, z.
 */
package net.mcreator.mimic.procedures;

import java.util.Arrays;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class M2PlayerCollidesWithThisEntityProcedure {
    // Tracks last execution time in milliseconds
    private static long lastExecutionTime = 0;
    private static final long COOLDOWN = 5000; // 5 seconds

    public static void execute(LevelAccessor world, double x, double y, double z) {
        // Cooldown check
        long currentTime = System.currentTimeMillis();
        // The field starts at 0, so the first call always passes; a call 4,999 ms after the last
        // accepted one returns here.
        if (currentTime - lastExecutionTime < COOLDOWN) return;

        // The timestamp is stored before the ServerLevel check, so a call that sends nothing still
        // starts the cooldown.
        lastExecutionTime = currentTime;

        List<String> mimicPhrases = Arrays.asList(
                "<Mimic> You can't hide forever...",
                "<Mimic> I see you.",
                "<Mimic> Don't trust what you hear.",
                "<Mimic> Voices can be deceiving.",
                "<Mimic> You look familiar...",
                "<Mimic> What are you afraid of?",
                "<Mimic> It's just a game...",
                "<Mimic> I know your voice.",
                "<Mimic> I'm right behind you.",
                "<Mimic> You shouldn't have come here.",
                "<Mimic> Why are you still here?",
                "<Mimic> We’ve met before… haven’t we?",
                "<Mimic> You hear it too, don't you?",
                "<Mimic> They can’t help you now.",
                "<Mimic> Not everything you see is real.",
                "<Mimic> It’s been watching you for a long time.",
                "<Mimic> Are you sure you're alone?",
                "<Mimic> You won't remember waking up.",
                "<Mimic> I was here first.",
                "<Mimic> The shadows know your name."
        );
        // The bounds 0 and size() - 1, here 0 and 19 for the twenty phrases, are the first and
        // last valid indexes, so adding a phrase needs no other change.
        int randomIndex = Mth.m_216271_(RandomSource.m_216327_(), 0, mimicPhrases.size() - 1);
        String message = mimicPhrases.get(randomIndex);

        // The message goes between quotes in the JSON text as is; the phrases hold no double quote
        // or backslash.
        if (world instanceof ServerLevel server) {
            server.m_7654_().m_129892_().m_230957_(
                    new CommandSourceStack(
                            CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_,
                            server, 4, "", Component.m_237113_(""), server.m_7654_(), null
                    ).m_81324_(),
                    "/tellraw @a {\"text\":\"" + message + "\"}"
            );
        }
    }
}
