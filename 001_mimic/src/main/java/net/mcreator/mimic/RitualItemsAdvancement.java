/*
 * On each player tick, moves server players along a chain of four sign advancements that starts
 * after the_legend and ends at the_final_sign. Each step needs one item in the inventory and the
 * previous advancement finished. onPlayerTick only supplies the item and id pairs, and check does
 * the lookups and the awarding.
 */
package net.mcreator.mimic;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RitualItemsAdvancement {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Only the END phase is handled, so each player is checked once per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        // The ids are rebuilt on every tick. The second id in each call is the step before, so
        // the_second_sign requires the_first_sign, and so on.
        check(player, Items.f_41978_,
                new ResourceLocation("mimic", "the_first_sign"),
                new ResourceLocation("mimic", "the_legend"));

        check(player, Items.f_42409_,
                new ResourceLocation("mimic", "the_second_sign"),
                new ResourceLocation("mimic", "the_first_sign"));

        check(player, Items.f_42048_,
                new ResourceLocation("mimic", "the_third_sign"),
                new ResourceLocation("mimic", "the_second_sign"));

        check(player, Items.f_41912_,
                new ResourceLocation("mimic", "the_final_sign"),
                new ResourceLocation("mimic", "the_third_sign"));
    }

    private static void check(
            ServerPlayer player,
            Item item,
            ResourceLocation advancementId,
            ResourceLocation requiredAdvancement
    ) {
        // inventory check
        if (!player.m_150109_().m_36063_(new ItemStack(item))) return;

        // The prerequisite must resolve and be m_8193_ before the target advancement is even
        // looked up.
        Advancement required = player.f_8924_
                .m_129889_()
                .m_136041_(requiredAdvancement);

        if (required == null) return;

        if (!player.m_8960_()
                .m_135996_(required)
                .m_8193_()) return;

        Advancement advancement = player.f_8924_
                .m_129889_()
                .m_136041_(advancementId);

        if (advancement == null) return;

        AdvancementProgress progress =
                player.m_8960_().m_135996_(advancement);

        // A target that is already m_8193_ returns here, so a finished player costs only the
        // lookups on each tick.
        if (progress.m_8193_()) return;

        for (String criterion : progress.m_8219_()) {
            player.m_8960_()
                    .m_135988_(advancement, criterion);
        }
    }
}
