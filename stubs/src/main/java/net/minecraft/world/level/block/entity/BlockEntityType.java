// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntityType (1.20.1): not the game.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<SignBlockEntity> f_58924_ = new BlockEntityType<>("minecraft:sign");

	public final String id;

	public BlockEntityType(String id) { this.id = id; }

	@Override public String toString() { return id; }
}
