/*
 * On each server player tick, rolls a small chance to place a sign near the player with red,
 * glowing text, and clears it thirty seconds later. The spot is a random column within ten blocks
 * on each axis, taken at its surface height. A sign is placed only when that spot and the block
 * below pass three world checks. Removal runs on a separate thread that sleeps, then hands the
 * block change to the server thread.
 */
package net.mcreator.mimic;


import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SmartCreepySign {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player == null) return;

        Player player = event.player;
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        // --- ПРОВЕРКА ПРОГРЕССА ---
        try {
            if (!CopyskinplayerAdvancement.canRun(player)) return;
        } catch (Exception e) {
            // Ошибка проверки игнорируется, спавн продолжается
        }

        // The cast holds because client levels returned above.
        ServerLevel world = (ServerLevel) level;

        // Шанс 0.009%
        if (Math.random() < 0.00009D) {
            spawnSmartSign(player, world);
        }
    }

    private static void spawnSmartSign(Player player, ServerLevel world) {
        // 1. Находим место
        double offsetX = (Math.random() - 0.5) * 20;
        // Each offset lies in [-10, 10). For example, a random value of 0.85 gives +7.
        double offsetZ = (Math.random() - 0.5) * 20;
        BlockPos playerPos = player.m_20183_();
        // Y is 0 here; the heightmap call replaces it with the surface height of the column.
        BlockPos targetSurface = new BlockPos((int)(playerPos.m_123341_() + offsetX), 0, (int)(playerPos.m_123343_() + offsetZ));
        BlockPos topPos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetSurface);
        BlockState belowBlock = world.m_8055_(topPos.m_7495_());

        // Проверка места спавна
        if (world.m_45527_(topPos) && world.m_46859_(topPos) && belowBlock.m_60796_(world, topPos.m_7495_())) {

            // 2. Спавним табличку
            BlockState signState = Blocks.f_50095_.m_49966_();
            // Flag 3 updates neighbours and sends the change to clients.
            world.m_7731_(topPos, signState, 3);

            // Text is written only if the placed block has a sign block entity.
            if (world.m_7702_(topPos) instanceof SignBlockEntity signEntity) {

                // --- 3. Меняем текст ---
                // Тексты таблички:
                Component line1 = Component.m_237113_("I AM");
                Component line2 = Component.m_237113_("YOU");

                // Тексты в строки 0 и 1, красный цвет и свечение
                signEntity.m_277073_(text -> text.m_276913_(0, line1).m_276913_(1, line2).m_276901_(DyeColor.RED).m_277132_(true), true);

                // Marking the entity changed and sending a block update with the same old and new
                // state push the new text to clients.
                signEntity.m_6596_();
                world.m_7260_(topPos, signState, signState, 3);
            }

            // 5. Авто-удаление через 30 сек
            new Thread(() -> {
                try {
                    // 30000 ms is 30 seconds, and the sleep holds only this helper thread.
                    Thread.sleep(30000);
                    // Используем getServer().execute(), чтобы изменить блок в основном потоке сервера
                    world.m_7654_().execute(() -> {
                        // The removal happens only if a sign still occupies the spot, so a
                        // different block placed there stays.
                        if (world.m_8055_(topPos).m_60734_() instanceof SignBlock) {
                            world.m_7731_(topPos, Blocks.f_50016_.m_49966_(), 3);
                        }
                    });
                } catch (InterruptedException e) {
                    // If interrupted, the sign is left in place.
                    e.printStackTrace();
                }
            }).start();
        }
    }
}
