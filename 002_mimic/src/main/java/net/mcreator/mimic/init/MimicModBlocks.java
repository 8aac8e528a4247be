/*
 * Declares the mod's blocks through one Forge DeferredRegister under the mimic namespace, exposing
 * ten RegistryObject handles. Each supplier constructs its block only when the register performs
 * registration, which happens once REGISTRY is attached to a mod event bus. Until then, calling
 * get on any handle has no block to return.
 */
package net.mcreator.mimic.init;

import net.mcreator.mimic.block.LockerBlock;
import net.mcreator.mimic.block.LockerDownBlock;
import net.mcreator.mimic.block.ReactiveAdminBlock;
import net.mcreator.mimic.block.ReactiveBlock;
import net.mcreator.mimic.block.ReactiveCreatorBlock;
import net.mcreator.mimic.block.ReactiveExecutiveBlock;
import net.mcreator.mimic.block.ReactiveGlitchedBlock;
import net.mcreator.mimic.block.ReactiveRepairBlock;
import net.mcreator.mimic.block.ReactiveSecurityBlock;
import net.mcreator.mimic.block.UpgraderBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MimicModBlocks {
	/**
	 * Every entry below registers through this register, so its namespace prefixes each block id,
	 * giving mimic:upgrader for the first.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "mimic");
	/**
	 * The lambda defers construction, so each block instance is created once by the registry, not
	 * when this class loads.
	 */
	public static final RegistryObject<Block> UPGRADER = REGISTRY.register("upgrader", () -> new UpgraderBlock());
	public static final RegistryObject<Block> REACTIVE = REGISTRY.register("reactive", () -> new ReactiveBlock());
	public static final RegistryObject<Block> REACTIVE_SECURITY = REGISTRY.register("reactive_security", () -> new ReactiveSecurityBlock());
	public static final RegistryObject<Block> REACTIVE_REPAIR = REGISTRY.register("reactive_repair", () -> new ReactiveRepairBlock());
	public static final RegistryObject<Block> REACTIVE_CREATOR = REGISTRY.register("reactive_creator", () -> new ReactiveCreatorBlock());
	public static final RegistryObject<Block> REACTIVE_ADMIN = REGISTRY.register("reactive_admin", () -> new ReactiveAdminBlock());
	public static final RegistryObject<Block> REACTIVE_EXECUTIVE = REGISTRY.register("reactive_executive", () -> new ReactiveExecutiveBlock());
	public static final RegistryObject<Block> REACTIVE_GLITCHED = REGISTRY.register("reactive_glitched", () -> new ReactiveGlitchedBlock());
	public static final RegistryObject<Block> LOCKER = REGISTRY.register("locker", () -> new LockerBlock());
	public static final RegistryObject<Block> LOCKER_DOWN = REGISTRY.register("locker_down", () -> new LockerDownBlock());
}
