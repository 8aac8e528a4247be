/*
 * Sends each player, at most once per world, a dark red, bold, italic chat line that uses their
 * name. The send happens on a server tick that passes CopyskinplayerAdvancement.canRun and a
 * 0.00009 roll. Who already got the line is stored as a set of player UUIDs in a SavedData held in
 * the overworld's storage, so the record outlasts restarts and covers every dimension. The tick
 * handler checks that set before rolling and adds to it only after sending.
 */
package net.mcreator.mimic;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mimic")
public class MimicPersonalMessageSystem {

    // ============================================================
    //  CONFIG
    // ============================================================
    private static final double MESSAGE_CHANCE = 0.00009;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player == null) return;

        Player player = event.player;

        if (player.m_9236_().m_5776_()) return;

        if (!(player.m_9236_() instanceof ServerLevel level)) return;


        if (!CopyskinplayerAdvancement.canRun(player)) return;

        // The first call for a world creates an empty record.
        MimicMessageData data = MimicMessageData.get(level);

        if (data.hasReceivedMessage(player.m_20148_())) return;

        if (Math.random() >= MESSAGE_CHANCE) return;


        sendScaryMessage(player);

        // Recorded after sending, in the overworld's data, so no dimension sends it again.
        data.markMessageSent(player.m_20148_());
    }


    private static void sendScaryMessage(Player player) {
        // The player's name string is put into the line as it stands.
        String playerName = player.m_6302_();


        Component message = Component.m_237113_("Is that you, " + playerName + "?")
                .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD, ChatFormatting.ITALIC);


        // The message goes only to this player.
        player.m_213846_(message);
    }


    // Per-level record of players who already got the message
    public static class MimicMessageData extends SavedData {

        private static final String DATA_NAME = "mimic_personal_messages";

        /**
         * Being a set, it holds each UUID once, and its save order is not fixed.
         */
        private final Set<UUID> playersWhoReceivedMessage = new HashSet<>();

        // load this from nbt
        public static MimicMessageData load(CompoundTag tag) {
            MimicMessageData data = new MimicMessageData();

            // read each stored player UUID
            int count = tag.m_128451_("PlayerCount");
            // A missing count reads as 0, so nothing is loaded. A count of 2 reads keys Player_0
            // and Player_1.
            for (int i = 0; i < count; i++) {
                String uuidString = tag.m_128461_("Player_" + i);
                try {
                    // An entry that UUID.fromString rejects is skipped, and the remaining entries
                    // still load.
                    data.playersWhoReceivedMessage.add(UUID.fromString(uuidString));
                } catch (Exception ignored) {

                }
            }

            return data;
        }

        // save to nbt

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            // The count is written first so load knows how many indexed keys to read. Indices are
            // reassigned from 0 on each save.
            tag.m_128405_("PlayerCount", playersWhoReceivedMessage.size());

            int index = 0;
            for (UUID uuid : playersWhoReceivedMessage) {
                tag.m_128359_("Player_" + index, uuid.toString());
                index++;
            }

            return tag;
        }


        /**
         * Whatever level is passed, this always reads the overworld's storage, so all dimensions
         * share one set.
         */
        public static MimicMessageData get(ServerLevel level) {
            return level.m_7654_().m_129783_().m_8895_().m_164861_(
                    MimicMessageData::load,
                    MimicMessageData::new,
                    DATA_NAME
            );
        }

        public boolean hasReceivedMessage(UUID playerUUID) {
            return playersWhoReceivedMessage.contains(playerUUID);
        }

        public void markMessageSent(UUID playerUUID) {
            // Adding a UUID already in the set returns false, and the data is then not marked for
            // saving.
            if (playersWhoReceivedMessage.add(playerUUID)) {
                m_77762_();
            }
        }
    }
}
