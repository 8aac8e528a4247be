// Stand-in for Minecraft's net.minecraft.server.PlayerAdvancements (1.20.1): not the game.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

/** One player's progress on every advancement; completing one prints [advancement -> NAME] ID. */
public class PlayerAdvancements {
	private final ServerPlayer player;
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	/** getOrStartProgress */
	public AdvancementProgress m_135996_(Advancement advancement) {
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	/** award: meets one criterion; true if it was not met before */
	public boolean m_135988_(Advancement advancement, String criterion) {
		AdvancementProgress p = m_135996_(advancement);
		boolean wasDone = p.m_8193_();
		boolean granted = p.m_8196_(criterion);
		// Only prints here; the game also hands out rewards on completion.
		if (granted && !wasDone && p.m_8193_())
			Main.print("[advancement -> " + player.m_6302_() + "] " + advancement.m_138327_());
		return granted;
	}

	/** revoke: unmeets one criterion; true if it was met */
	public boolean m_135998_(Advancement advancement, String criterion) {
		return m_135996_(advancement).m_8209_(criterion);
	}
}
