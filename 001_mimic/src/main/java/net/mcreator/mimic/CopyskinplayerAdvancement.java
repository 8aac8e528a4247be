/*
 * Awards the mimic:copyskinplayer advancement to each server player on login, and lets callers ask
 * whether a player has finished it. onPlayerJoin passes the player to giveAdvancement, while
 * hasEvent and canRun read the same advancement's m_8193_ state. All three resolve the advancement
 * through the shared ADVANCEMENT id.
 */
package net.mcreator.mimic;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class CopyskinplayerAdvancement {

    public static final ResourceLocation ADVANCEMENT =
            new ResourceLocation("mimic", "copyskinplayer");

    // ================= EVENT =================
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern check narrows to ServerPlayer, which holds the f_8924_ and m_8960_ members
        // that giveAdvancement needs.
        if (event.getEntity() instanceof ServerPlayer player) {
            giveAdvancement(player);
        }
    }

    // ================= CHECK =================
    public static boolean hasEvent(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {

            Advancement advancement = serverPlayer.f_8924_
                    .m_129889_()
                    .m_136041_(ADVANCEMENT);

            // If m_136041_ cannot resolve the id, the method returns false before m_135996_ is
            // ever reached.
            if (advancement == null) return false;

            return serverPlayer.m_8960_()
                    .m_135996_(advancement)
                    .m_8193_(); // DONE = true
        }
        // A player that is not a ServerPlayer always gets false.
        return false;
    }

    public static boolean canRun(Player player) {
        return hasEvent(player);
    }

    // ================= GIVE =================
    public static void giveAdvancement(ServerPlayer player) {

        Advancement advancement = player.f_8924_
                .m_129889_()
                .m_136041_(ADVANCEMENT);

        if (advancement == null) return;

        // Calls m_135988_ once for each criterion name from m_8219_. There is no m_8193_ check
        // first, so this also runs for players who already finished the advancement.
        player.m_8960_()
                .m_135996_(advancement)
                .m_8219_()
                .forEach(criteria ->
                        player.m_8960_().m_135988_(advancement, criteria));
    }
}
