package net.mcreator.mimic.procedures;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.mcreator.mimic.CopyskinplayerAdvancement;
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

    // ── Ajustables ───────────────────────────────────────────────────────────
    // Probabilidad por tick de que se dispare el mensaje (~0.01% es muy poco)
    // Para ajustar: 0.0001 = 0.01% | 0.001 = 0.1% | 0.01 = 1%
    private static final double MESSAGE_CHANCE = 0.00009;

    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Solo ejecutar al final del tick
        if (event.phase != TickEvent.Phase.END) return;

        if (event.player == null) return;

        Player player = event.player;

        // Solo servidor
        if (player.m_9236_().m_5776_()) return;

        // Pattern match yields the ServerLevel needed for saved data; it also rejects any
        // non-server level.
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        if (!CopyskinplayerAdvancement.canRun(player)) return;

        // ── Verificar si ya recibió el mensaje ───────────────────────────────
        MimicMessageData data = MimicMessageData.get(serverLevel);
        // Checked before the random roll so players who already got the message cost no random
        // draw.
        if (data.hasReceivedMessage(player.m_20148_())) return;

        // ── Probabilidad muy baja ─────────────────────────────────────────────
        if (Math.random() >= MESSAGE_CHANCE) return;

        // ── Enviar mensaje personalizado ──────────────────────────────────────
        sendScaryMessage(player);

        // ── Marcar como recibido (solo se lee una vez) ───────────────────────
        data.markMessageSent(player.m_20148_());
    }

    private static void sendScaryMessage(Player player) {
        // Uses the player's name as shown in text, inserted directly into the message.
        String playerName = player.m_6302_();

        Component scaryMessage = Component.m_237113_("Is that you, " + playerName + "?")
                .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD, ChatFormatting.ITALIC);

        player.m_213846_(scaryMessage);
    }

    // ── SavedData: guarda quién ya leyó el mensaje ───────────────────────────

    private static class MimicMessageData extends SavedData {

        private static final String DATA_NAME = "mimic_personal_messages";
        private final Set<UUID> playersWhoReceivedMessage = new HashSet<>();

        /**
         * Reads entries "Player_0" up to PlayerCount-1; a missing count reads as 0 and yields an
         * empty set.
         */
        public static MimicMessageData load(CompoundTag tag) {
            MimicMessageData data = new MimicMessageData();
            int count = tag.m_128451_("PlayerCount");
            for (int i = 0; i < count; i++) {
                String uuidString = tag.m_128461_("Player_" + i);
                try {
                    // Unparseable strings are skipped one at a time, so one bad entry does not
                    // drop the rest.
                    data.playersWhoReceivedMessage.add(UUID.fromString(uuidString));
                } catch (Exception e) {
                    // UUID corrupto, lo ignoramos
                }
            }
            return data;
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            // Indices are contiguous from 0 because they are assigned during iteration, matching
            // what load expects.
            tag.m_128405_("PlayerCount", playersWhoReceivedMessage.size());
            int index = 0;
            for (UUID uuid : playersWhoReceivedMessage) {
                tag.m_128359_("Player_" + index, uuid.toString());
                index++;
            }
            return tag;
        }

        public static MimicMessageData get(ServerLevel level) {
            // Loads with load if the data exists, otherwise creates an empty instance, stored
            // under DATA_NAME.
            return level.m_8895_().m_164861_(
                    MimicMessageData::load,
                    MimicMessageData::new,
                    DATA_NAME
            );
        }

        public boolean hasReceivedMessage(UUID playerUUID) {
            return playersWhoReceivedMessage.contains(playerUUID);
        }

        public void markMessageSent(UUID playerUUID) {
            // Set.add returns false for duplicates, so the data is marked dirty only on a real
            // change.
            if (playersWhoReceivedMessage.add(playerUUID)) {
                this.m_77762_(); // Marca el cambio para guardarlo en disco
            }
        }
    }
}
