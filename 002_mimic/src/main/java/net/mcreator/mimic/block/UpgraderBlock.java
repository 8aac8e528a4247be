/*
 * Provides an unbreakable block that raises a held Data Diver's level by one, at most once per
 * player per block. The use handler checks the item, asks the block entity whether this player's
 * UUID string is already recorded, and requires the 'good_night_story' advancement before the step
 * from 5 to 6. It then raises the level up to a cap of 6 and records the player with markUsed. The
 * block entity keeps the recorded players as boolean entries in a compound tag saved under
 * UsedPlayers, so each block remembers its users across reloads.
 */
package net.mcreator.mimic.block;

import javax.annotation.Nullable;

import net.mcreator.mimic.init.MimicModBlockEntities;
import net.mcreator.mimic.item.DataDiverItem;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class UpgraderBlock extends Block implements EntityBlock {

    public UpgraderBlock() {
        // Hardness -1 and a very large explosion resistance keep the block from being mined or
        // blown up.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56739_)
                .m_60913_(-1f, 3600000f));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Full value 15, so the block stops all light passing through it.
        return 15;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {

        // The item check runs before the side check, so the hint is sent only by the server while
        // both sides still return SUCCESS.
        ItemStack held = player.m_21120_(hand);

        if (!(held.m_41720_() instanceof DataDiverItem)) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237113_("§7You need a Data Diver to interact with this."), true);
            }
            return InteractionResult.SUCCESS;
        }

        // Every step that reads or changes data from here on runs only on the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);

        if (be instanceof UpgraderBlockEntity upgrader) {
            // The UUID string is the key in the entity's tag, so the limit follows the player and
            // not the Diver; switching to a second Diver gets no new upgrade from the same block.
            String playerId = player.m_20148_().toString();

            if (upgrader.hasUsedPlayer(playerId)) {
                player.m_5661_(Component.m_237113_("§cYou've already used this Upgrader! Find another one."), false);
                return InteractionResult.SUCCESS;
            }

            int currentLevel = DataDiverItem.getLevel(held);

            // The final upgrade requires the 'good_night_story' advancement
            if (currentLevel == 5 && player instanceof ServerPlayer serverPlayer) {
                // Looks up the advancement by id in the server's loaded advancements; the result
                // is null when none has that id.
                Advancement adv = serverPlayer.f_8924_.m_129889_()
                        .m_136041_(new ResourceLocation("mimic:good_night_story"));

                // The upgrade is refused without recording the player, so the same block works
                // once the advancement exists.
                if (adv == null) {
                    player.m_5661_(
                            Component.m_237113_("§c[Upgrader] Advancement 'mimic:good_night_story' not found!"), false);
                    return InteractionResult.SUCCESS;
                }

                AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(adv);
                // The player is not recorded if the advancement is unfinished, so they can come
                // back after earning it.
                if (!progress.m_8193_()) {
                    player.m_5661_(
                            Component.m_237113_("§c[Upgrader] You must complete 'Good Night Story' before unlocking this upgrade!"), false);
                    return InteractionResult.SUCCESS;
                }
            }

            // Below 6 the level rises by one, for example 3 to 4; at 6 or above it is left
            // unchanged and only a message is sent.
            if (currentLevel < 6) {
                DataDiverItem.setLevel(held, currentLevel + 1);
                // Marks the player's inventory as changed so the modified stack gets synced.
                player.m_150109_().m_6596_();
                player.m_5661_(
                        Component.m_237113_("§a[Upgrader] Your Data Diver has been upgraded to §b"
                                + DataDiverItem.getLevelName(currentLevel + 1) + "§a!"), false);
            } else {
                player.m_5661_(
                        Component.m_237113_("§e[Upgrader] Your Data Diver is already at maximum level!"), false);
            }

            // Recorded even at maximum level, so a click with a maxed Diver still uses up this
            // block for that player.
            upgrader.markUsed(playerId);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new UpgraderBlockEntity(pos, state);
    }

    public static class UpgraderBlockEntity extends BlockEntity {
        /**
         * One boolean entry per player UUID string; only the presence of a key is ever checked,
         * not its value.
         */
        private final CompoundTag usedPlayers = new CompoundTag();

        public UpgraderBlockEntity(BlockPos pos, BlockState state) {
            super(MimicModBlockEntities.UPGRADER.get(), pos, state);
        }

        public boolean hasUsedPlayer(String uuid) {
            return usedPlayers.m_128441_(uuid);
        }

        public void markUsed(String uuid) {
            usedPlayers.m_128379_(uuid, true);
            // Marking the entity changed makes the new entry part of the next save.
            this.m_6596_();
        }

        @Override
        public void m_142466_(CompoundTag tag) {
            super.m_142466_(tag);
            if (tag.m_128441_("UsedPlayers")) {
                // Saved entries are merged into the existing tag, because the final field cannot
                // be replaced.
                usedPlayers.m_128391_(tag.m_128469_("UsedPlayers"));
            }
        }

        @Override
        protected void m_183515_(CompoundTag tag) {
            super.m_183515_(tag);
            // Stores the tag under the key that load reads back.
            tag.m_128365_("UsedPlayers", usedPlayers);
        }
    }
}
