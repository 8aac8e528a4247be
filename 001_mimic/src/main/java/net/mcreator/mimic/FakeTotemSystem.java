/*
 * Plays a totem-use effect on a player once per world save, using a marker file in the world
 * folder as the record that it already happened. onPlayerTick rolls a small chance each server
 * player tick, and triggerFakeTotem checks and writes the marker before briefly swapping the
 * off-hand item to send the effect. Because the record is a file, it survives restarts and is
 * separate for each save.
 */
package net.mcreator.mimic;

import java.io.File;
import java.io.IOException;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FakeTotemSystem {

    private static final String SAVE_FILE = "mimic_fake_totem.dat";


    /**
     * Any error while resolving the folder counts as not triggered, which lets the effect be tried
     * again.
     */
    private static boolean hasTriggered(Level level) {
        try {
            File worldFolder = level.m_7654_().m_129843_(LevelResource.f_78182_).toFile();
            File saveFile = new File(worldFolder, SAVE_FILE);
            return saveFile.exists();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Creates the folder if needed and an empty marker file; an IOException is only printed, so a
     * failed write leaves the effect able to run again.
     */
    private static void setTriggered(Level level) {
        try {
            File worldFolder = level.m_7654_().m_129843_(LevelResource.f_78182_).toFile();
            if (!worldFolder.exists()) {
                worldFolder.mkdirs();
            }
            File saveFile = new File(worldFolder, SAVE_FILE);
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void triggerFakeTotem(Player player) {
        if (player == null) return;

        // SIMPAN DI LEVEL (Bukan di Player)
        // Agar tidak hilang saat ganti map, tapi hilang saat World Baru
        Level level = player.m_9236_();

        // The marker is written before the effect plays, so the effect can't repeat in this world
        // even if a later step fails.
        if (hasTriggered(level)) return;
        setTriggered(level);


        // SAVE ITEM DI TANGAN KIRI
        // Copy item agar aman
        ItemStack originalOffhandItem = player.m_21206_().m_41777_();

        // GANTI ITEM PLAYER MENJADI TOTEM
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42747_));

        // BROADCAST Entity Event ID 35
        level.m_7605_(player, (byte) 35);

        // The temporary item only has to be held while the entity event is sent, so it is swapped
        // back right after m_21219_.
        player.m_21219_();


        // KEMBALIKAN ITEM
        player.m_21008_(InteractionHand.OFF_HAND, originalOffhandItem);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        // Only runs on the server side; m_5776_ excludes client-side ticks.
        if (player == null || player.m_9236_().m_5776_()) return;

        if (!CopyskinplayerAdvancement.canRun(player)) return;

        // CEK APAKAH SUDAH PERNAH DI SAVE DI WORLD INI
        if (hasTriggered(player.m_9236_())) return;


        // Roughly 9 in 100,000 eligible ticks fire, and only until the marker file exists.
        if (Math.random() < 0.00009) {
            triggerFakeTotem(player);
        }
    }
}
