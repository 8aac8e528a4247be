/*
 * Awards the mimic:summon_herobrine advancement to the given server player by calling m_135988_
 * for every criterion name that its progress m_8219_ lists. The class subscribes to no event, so
 * it acts only when something calls giveAdvancement.
 */
package net.mcreator.mimic;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class SummonHerobrineAdvancement {

    private static final ResourceLocation ADVANCEMENT =
            new ResourceLocation("mimic", "summon_herobrine");

    public static void giveAdvancement(ServerPlayer player) {

        Advancement advancement = player.f_8924_
                .m_129889_()
                .m_136041_(ADVANCEMENT);

        if (advancement == null) return;

        player.m_8960_()
                .m_135996_(advancement)
                .m_8219_()
                .forEach(criteria ->
                        player.m_8960_().m_135988_(advancement, criteria));
    }
}
