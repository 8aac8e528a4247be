package net.mcreator.mimic.init;

import net.mcreator.mimic.block.ReactiveAdminBlock;
import net.mcreator.mimic.block.ReactiveBlock;
import net.mcreator.mimic.block.ReactiveCreatorBlock;
import net.mcreator.mimic.block.ReactiveExecutiveBlock;
import net.mcreator.mimic.block.ReactiveGlitchedBlock;
import net.mcreator.mimic.block.ReactiveRepairBlock;
import net.mcreator.mimic.block.ReactiveSecurityBlock;
import net.mcreator.mimic.block.UpgraderBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the block entity types of the "mimic" namespace, under the ids of their blocks. A block
 * entity is saved with the chunk under its type's id, so each type must be registered here.
 */
public class MimicModBlockEntities {
	/**
	 * This must stay above the fields below. Static fields initialise in textual order, and
	 * register() reads REGISTRY, so moving it down would leave it null.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "mimic");
	/**
	 * Each id must be unique within this register, because DeferredRegister rejects a second entry
	 * under the same name.
	 */
	public static final RegistryObject<BlockEntityType<?>> UPGRADER = register("upgrader", MimicModBlocks.UPGRADER, UpgraderBlock.UpgraderBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> REACTIVE = register("reactive", MimicModBlocks.REACTIVE, ReactiveBlock.ReactiveBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> REACTIVE_SECURITY = register("reactive_security", MimicModBlocks.REACTIVE_SECURITY, ReactiveSecurityBlock.ReactiveSecurityBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> REACTIVE_REPAIR = register("reactive_repair", MimicModBlocks.REACTIVE_REPAIR, ReactiveRepairBlock.ReactiveRepairBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> REACTIVE_CREATOR = register("reactive_creator", MimicModBlocks.REACTIVE_CREATOR, ReactiveCreatorBlock.ReactiveCreatorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> REACTIVE_ADMIN = register("reactive_admin", MimicModBlocks.REACTIVE_ADMIN, ReactiveAdminBlock.ReactiveAdminBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> REACTIVE_EXECUTIVE = register("reactive_executive", MimicModBlocks.REACTIVE_EXECUTIVE, ReactiveExecutiveBlock.ReactiveExecutiveBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> REACTIVE_GLITCHED = register("reactive_glitched", MimicModBlocks.REACTIVE_GLITCHED, ReactiveGlitchedBlock.ReactiveGlitchedBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() sits inside the supplier, so the block is looked up only when the registry
		// fires, after the blocks exist. Calling it while this class loads would fail. Each type
		// accepts only its one block.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
