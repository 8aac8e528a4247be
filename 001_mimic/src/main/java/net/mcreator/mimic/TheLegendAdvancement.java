/*
 * Awards mimic:the_legend to every server player on the END phase of their ticks, with no other
 * condition. This makes it the starting point that the first sign in the ritual chain requires.
 * The handler ends early if the id does not resolve or the progress is already m_8193_.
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
public class TheLegendAdvancement {

    private static final ResourceLocation ADVANCEMENT_ID =
            new ResourceLocation("mimic", "the_legend");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Sadece END fazında kontrol yapıyoruz
        if (event.phase != TickEvent.Phase.END) return;

        // Sadece Server-side
        if (!(event.player instanceof ServerPlayer player)) return;

        // Advancement objesini al
        Advancement advancement = player.f_8924_
                .m_129889_()
                .m_136041_(ADVANCEMENT_ID);

        // A missing advancement is skipped silently, and this happens again on every tick.
        if (advancement == null) return;

        AdvancementProgress progress =
                player.m_8960_()
                        .m_135996_(advancement);

        // Zaten tamamlanmışsa tekrar verme
        if (progress.m_8193_()) return;

        // Tüm kriterleri bu oyuncuya ver
        for (String criterion : progress.m_8219_()) {
            // Each criterion name from m_8219_ is passed to m_135988_ for the same advancement, so
            // every criterion is awarded within one tick.
            player.m_8960_()
                    .m_135988_(advancement, criterion);
        }
    }
}
