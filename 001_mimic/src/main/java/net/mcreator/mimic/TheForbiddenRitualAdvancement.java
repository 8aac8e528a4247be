/*
 * On each server player's END tick, awards mimic:the_forbidden_ritual once three conditions hold
 * in turn: the player's health is at or below the threshold, m_20069_ returns true, and
 * the_final_sign is m_8193_. Progress that is already m_8193_ stops the handler before any
 * criterion is awarded.
 */
package net.mcreator.mimic;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TheForbiddenRitualAdvancement {

    private static final ResourceLocation ADVANCEMENT_ID =
            new ResourceLocation("mimic", "the_forbidden_ritual");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        if (!(event.player instanceof ServerPlayer player)) return;

        // Health <= 4 hearts
        if (player.m_21223_() > 8.0F) return;

        player.m_20183_();

        // Check water contact
        if (!player.m_20069_()) return;

        //Must originally have Final Sign
        Advancement finalSign =
                player.f_8924_
                        .m_129889_()
                        .m_136041_(new ResourceLocation("mimic", "the_final_sign"));

        // If the the_final_sign id does not resolve, this handler can never give the ritual.
        if (finalSign == null) return;

        if (!player.m_8960_()
                .m_135996_(finalSign)
                .m_8193_()) return;

        // Give Forbidden Ritual advancement
        Advancement advancement = player.f_8924_
                .m_129889_()
                .m_136041_(ADVANCEMENT_ID);

        if (advancement == null) return;

        AdvancementProgress progress =
                player.m_8960_()
                        .m_135996_(advancement);

        // Stopping on m_8193_ keeps repeated ticks that meet the conditions from awarding the
        // criteria again.
        if (progress.m_8193_()) return;

        for (String criterion : progress.m_8219_()) {
            player.m_8960_()
                    .m_135988_(advancement, criterion);
        }
    }
}
