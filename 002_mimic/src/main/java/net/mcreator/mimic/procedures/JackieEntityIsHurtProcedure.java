/*
 * Broadcasts one of thirteen Jackie lines to every player with a tellraw command, at most once per
 * ten seconds. The timestamp is a static field shared by all calls, so the cooldown is global, not
 * per entity or per world. The command runs from a source placed at x, y, z in the given server
 * level.
 */
package net.mcreator.mimic.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class JackieEntityIsHurtProcedure {
    // Store last execution time (in milliseconds)
    private static long lastMessageTime = 0;
    private static final long COOLDOWN_MS = 10000; // 10 seconds cooldown

    public static void execute(LevelAccessor world, double x, double y, double z) {
        // Cooldown check
        long currentTime = System.currentTimeMillis();
        // The field starts at 0, so the first call always passes; after that, calls at 0 ms and
        // 9,999 ms give one attempt, and one at 10,000 ms gives a second.
        if (currentTime - lastMessageTime < COOLDOWN_MS)
            return;

        // The timestamp is stored before the ServerLevel check, so a call that sends nothing still
        // starts the cooldown.
        lastMessageTime = currentTime;

        // Pick a random message
        int random = Mth.m_216271_(RandomSource.m_216327_(), 1, 13);
        if (world instanceof ServerLevel server) {
            // The cases cover 1 through 13; any other value gives an empty message.
            String message = switch (random) {
                case 1 -> "<Jackie> Time to play!";
                case 2 -> "<Jackie> Tag! You're it!";
                case 3 -> "<Jackie> Let's have fun!";
                case 4 -> "<Jackie> Fun fun fun fun fuuun!";
                case 5 -> "<Jackie> Come back and play!";
                case 6 -> "<Jackie> No fair! Out of bounds!";
                case 7 -> "<Jackie> Happy birthday!";
                case 8 -> "<Jackie> Time to open presents!";
                case 9 -> "<Jackie> I want a nice, big slice of cake!";
                case 10 -> "<Jackie> I scream, you scream, we ALL scream for ice cream!";
                case 11 -> "<Jackie> Supriiise!";
                case 12 -> "<Jackie> Come get your birthday hug!";
                case 13 -> "<Jackie> I found you!";
                default -> "";
            };

            // The message is put between quotes in the JSON text as is; none of the thirteen lines
            // holds a double quote or backslash.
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
