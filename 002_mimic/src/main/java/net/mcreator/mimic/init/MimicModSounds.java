/*
 * Registers three sound events in the "mimic" namespace through a deferred register, each built
 * from an id whose path matches its registry name, so "beep" becomes mimic:beep. Like the item
 * fields, each RegistryObject resolves only after REGISTRY is attached to the mod event bus and
 * the sound registry fires.
 */
package net.mcreator.mimic.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MimicModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mimic");
	public static final RegistryObject<SoundEvent> MIMIC = REGISTRY.register("mimic", () -> SoundEvent.m_262824_(new ResourceLocation("mimic", "mimic")));
	public static final RegistryObject<SoundEvent> BEEP = REGISTRY.register("beep", () -> SoundEvent.m_262824_(new ResourceLocation("mimic", "beep")));
	public static final RegistryObject<SoundEvent> NEW_USER = REGISTRY.register("new_user", () -> SoundEvent.m_262824_(new ResourceLocation("mimic", "new_user")));
}
