package net.mcreator.mimic.init;

import net.mcreator.mimic.client.renderer.HerobrineRenderer;
import net.mcreator.mimic.client.renderer.MimicRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the mod bus and only on the client, since renderers exist only there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MimicModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw cast adapts the registry's entity type to the renderer factory signature.
		event.registerEntityRenderer((EntityType) MimicModEntities.MIMIC.get(), MimicRenderer::new);
		event.registerEntityRenderer((EntityType) MimicModEntities.HEROBRINE.get(), HerobrineRenderer::new);
	}
}
