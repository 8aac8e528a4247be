package net.mcreator.mimic.procedures;

import java.util.Random;

import net.mcreator.mimic.CopyskinplayerAdvancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * On a rare torch placement by a player, swaps the torch for its redstone variant and plays smoke
 * and fire sounds.
 */
@Mod.EventBusSubscriber
public class CaveTorchManipulator {

	private static final Random random = new Random();

	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {

		// Only handle Player placements
		if (!(event.getEntity() instanceof Player player)) {
			return;
		}

		// Check player storyline (Mimic active check)
		if (!CopyskinplayerAdvancement.canRun(player)) {
			return;
		}

		// The cast assumes the event level is a Level; a LevelAccessor that is not one would throw
		// here.
		Level world = (Level) event.getLevel();
		BlockPos pos = event.getPos();
		BlockState placedBlock = event.getPlacedBlock();

		// Check if the placed blocks are Torch or Wall Torch
		if (placedBlock.is(Blocks.TORCH) || placedBlock.is(Blocks.WALL_TORCH)) {

			// 9/100000 chance check
			if (random.nextFloat() < 9e-05) {

				// Replace blocks natively without registry
				if (placedBlock.is(Blocks.TORCH)) {
					// Replace with redstone torch
					world.setBlock(pos, Blocks.REDSTONE_TORCH.defaultBlockState(), 3);
				} else {
					// Replace with redstone wall torch, keeping the facing
					BlockState wallRedstone = Blocks.REDSTONE_WALL_TORCH.defaultBlockState()
							.setValue(HorizontalDirectionalBlock.FACING,
									placedBlock.getValue(HorizontalDirectionalBlock.FACING));
					world.setBlock(pos, wallRedstone, 3);
				}

				// Spawn smoke particles if server level
				if (world instanceof ServerLevel serverWorld) {
					serverWorld.sendParticles(
							ParticleTypes.SMOKE,
							pos.getX() + 0.5,
							pos.getY() + 0.6,
							pos.getZ() + 0.5,
							8, // Particle count
							0.1, 0.1, 0.1, // Spread
							0.02 // Speed
					);
				}

				// Короткий звук огня (без крика)
				world.playSound(
						null,
						pos.getX(),
						pos.getY(),
						pos.getZ(),
						SoundEvents.FIRE_EXTINGUISH,
						SoundSource.BLOCKS,
						0.5F,
						1.0F);

				// Лёгкий низкочастотный «обрыв пламени»
				world.playSound(
						null,
						pos.getX(),
						pos.getY(),
						pos.getZ(),
						SoundEvents.FIRE_AMBIENT,
						SoundSource.BLOCKS,
						0.8F,
						0.5F);
			}
		}
	}
}
