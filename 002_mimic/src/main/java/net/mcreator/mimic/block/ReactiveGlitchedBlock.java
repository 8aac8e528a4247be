/*
 * Defines a horizontally facing redstone source that toggles on and off when right-clicked with a
 * level 6 Data Diver, plus the block entity holding the on/off flag. The use handler validates the
 * held item and level on the server and then calls toggleActive on the block entity. toggleActive
 * flips the flag, marks the entity for saving, pushes a block update to clients and notifies
 * neighbours. The signal method reads that flag back as 15 or 0, and the IsActive tag carries it
 * across reloads.
 */
package net.mcreator.mimic.block;

import javax.annotation.Nullable;

import net.mcreator.mimic.init.MimicModBlockEntities;
import net.mcreator.mimic.item.DataDiverItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class ReactiveGlitchedBlock extends Block implements EntityBlock {

    /**
     * Restricted to the four horizontal directions and registered in the state definition below;
     * both must stay in step.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * This is the highest level the Upgrader hands out, and the Upgrader only goes from 5 to 6
     * after the 'good_night_story' advancement, so only a Diver upgraded past that advancement
     * reaches this gate.
     */
    private final int requiredLevel = 6;

    public ReactiveGlitchedBlock() {
        // Hardness -1 keeps the block from being mined, and the huge explosion resistance keeps
        // explosions from breaking it.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56739_)
                .m_60913_(-1f, 3600000f));
        // Default facing before placement sets a real one.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ReactiveGlitchedBlockEntity(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The front faces back toward the placer: a player looking south places it facing NORTH.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        // The full 15 means the block blocks all light passing through it.
        return 15;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {

        // Client-side clicks change nothing and simply report success.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        ItemStack held = player.m_21120_(hand);

        // Without a Data Diver in the used hand a grey hint shows on the action bar and the flag
        // stays as it is.
        if (!(held.m_41720_() instanceof DataDiverItem)) {
            player.m_5661_(Component.m_237113_("§7You need a Data Diver to interact with this."), true);
            return InteractionResult.SUCCESS;
        }

        BlockEntity be = level.m_7702_(pos);

        // If the entity at this position is missing or of another type, nothing happens.
        if (be instanceof ReactiveGlitchedBlockEntity reactive) {
            int playerLevel = DataDiverItem.getLevel(held);
            if (playerLevel < requiredLevel) {
                // A Diver at level 5 or below ends here with a chat message and no toggle.
                player.m_5661_(Component.m_237113_("§cData Diver too weak! Required level: " + DataDiverItem.getLevelName(requiredLevel)), false);
            } else {
                reactive.toggleActive(level);
            }
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // Declares the block a redstone source for every state, so its signal method is consulted.
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter world, BlockPos pos, Direction direction) {
        // The same strength goes out on all sides; it is 0 when no matching entity is found.
        BlockEntity be = world.m_7702_(pos);
        if (be instanceof ReactiveGlitchedBlockEntity reactive) {
            return reactive.isActive() ? 15 : 0;
        }
        return 0;
    }

    public static class ReactiveGlitchedBlockEntity extends BlockEntity {

        /**
         * Off until the first successful toggle.
         */
        private boolean isActive = false;

        public ReactiveGlitchedBlockEntity(BlockPos pos, BlockState state) {
            super(MimicModBlockEntities.REACTIVE_GLITCHED.get(), pos, state);
        }

        public void toggleActive(Level level) {
            // The new value must be in place before the updates below, which make clients and
            // neighbours read it.
            this.isActive = !this.isActive;
            // Here the entity is marked changed before the updates rather than after; it is saved
            // with the chunk either way.
            this.m_6596_();
            // Sends the block to clients with the unchanged state as both old and new, using flags
            // 3.
            level.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            // Neighbouring blocks recheck their inputs and so see the changed power.
            level.m_46672_(this.f_58858_, this.m_58900_().m_60734_());
        }

        public boolean isActive() {
            return isActive;
        }

        @Override
        public void m_142466_(CompoundTag tag) {
            super.m_142466_(tag);
            // Only overwrites the flag when the saved key exists; otherwise it stays false.
            if (tag.m_128441_("IsActive")) {
                isActive = tag.m_128471_("IsActive");
            }
        }

        @Override
        protected void m_183515_(CompoundTag tag) {
            super.m_183515_(tag);
            // Stored under the key read back in load.
            tag.m_128379_("IsActive", isActive);
        }
    }
}
