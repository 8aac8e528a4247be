package net.mcreator.mimic.procedures;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.mcreator.mimic.MimicPersonalMessageSystem.MimicMessageData;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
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
}
