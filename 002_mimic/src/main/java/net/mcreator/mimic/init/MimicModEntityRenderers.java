/*
 * Binds each entity type from MimicModEntities to the renderer that draws it on the client. The
 * single handler reads the types through their RegistryObject handles and passes a renderer
 * constructor for each. It relies on the entity types already being registered, which holds
 * because Forge fires this event after registries are built. Unlike the attribute and init hooks,
 * it includes the projectile, giving 37 entries, one for each entity field there.
 */
package net.mcreator.mimic.init;

import net.mcreator.mimic.client.renderer.BigTopRenderer;
import net.mcreator.mimic.client.renderer.CupcakeAnimatronicRenderer;
import net.mcreator.mimic.client.renderer.DavidRenderer;
import net.mcreator.mimic.client.renderer.DigityperRenderer;
import net.mcreator.mimic.client.renderer.DollieRenderer;
import net.mcreator.mimic.client.renderer.EdwinRenderer;
import net.mcreator.mimic.client.renderer.ElephantRenderer;
import net.mcreator.mimic.client.renderer.F10N4Renderer;
import net.mcreator.mimic.client.renderer.FoxyPuppetRenderer;
import net.mcreator.mimic.client.renderer.FredbearRenderer;
import net.mcreator.mimic.client.renderer.HerobrineRenderer;
import net.mcreator.mimic.client.renderer.HerobrineeventRenderer;
import net.mcreator.mimic.client.renderer.HudgieRenderer;
import net.mcreator.mimic.client.renderer.JackieRenderer;
import net.mcreator.mimic.client.renderer.JestRenderer;
import net.mcreator.mimic.client.renderer.LemurRenderer;
import net.mcreator.mimic.client.renderer.LionRenderer;
import net.mcreator.mimic.client.renderer.M2Renderer;
import net.mcreator.mimic.client.renderer.M2rndRenderer;
import net.mcreator.mimic.client.renderer.MoonRenderer;
import net.mcreator.mimic.client.renderer.MimicArcherEntityRenderer;
import net.mcreator.mimic.client.renderer.MimicFightRenderer;
import net.mcreator.mimic.client.renderer.MimicKillerRenderer;
import net.mcreator.mimic.client.renderer.MimicRenderer;
import net.mcreator.mimic.client.renderer.MimicTridentEntityRenderer;
import net.mcreator.mimic.client.renderer.MimicWatcherEntityRenderer;
import net.mcreator.mimic.client.renderer.MimicbuilderRenderer;
import net.mcreator.mimic.client.renderer.MrHelpfulRenderer;
import net.mcreator.mimic.client.renderer.MsHelpfulRenderer;
import net.mcreator.mimic.client.renderer.MycelliumManRenderer;
import net.mcreator.mimic.client.renderer.PartyChicaRenderer;
import net.mcreator.mimic.client.renderer.PenguinRenderer;
import net.mcreator.mimic.client.renderer.PuppyRenderer;
import net.mcreator.mimic.client.renderer.SharpayRenderer;
import net.mcreator.mimic.client.renderer.SpringlockProjectileRenderer;
import net.mcreator.mimic.client.renderer.SwingBeeRenderer;
import net.mcreator.mimic.client.renderer.TigerRockRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber, and the renderer classes it references, from loading on a
 * dedicated server, which has no rendering code.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MimicModEntityRenderers {
	/**
	 * Each Renderer::new serves as a factory that takes the renderer context; Forge calls it
	 * later, when it builds renderers, not during this method. A type registered in
	 * MimicModEntities but absent here gets no renderer, so a new entity type needs an entry in
	 * both classes.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The order matches the field declarations in MimicModEntities, which makes a missing or
		// extra line easy to spot when comparing the two files.
		event.registerEntityRenderer(MimicModEntities.TIGER_ROCK.get(), TigerRockRenderer::new);
		event.registerEntityRenderer(MimicModEntities.M_2.get(), M2Renderer::new);
		event.registerEntityRenderer(MimicModEntities.PARTY_CHICA.get(), PartyChicaRenderer::new);
		event.registerEntityRenderer(MimicModEntities.DAVID.get(), DavidRenderer::new);
		event.registerEntityRenderer(MimicModEntities.CUPCAKE_ANIMATRONIC.get(), CupcakeAnimatronicRenderer::new);
		event.registerEntityRenderer(MimicModEntities.F_10_N_4.get(), F10N4Renderer::new);
		event.registerEntityRenderer(MimicModEntities.JACKIE.get(), JackieRenderer::new);
		event.registerEntityRenderer(MimicModEntities.M_2RND.get(), M2rndRenderer::new);
		event.registerEntityRenderer(MimicModEntities.FOXY_PUPPET.get(), FoxyPuppetRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MR_HELPFUL.get(), MrHelpfulRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MS_HELPFUL.get(), MsHelpfulRenderer::new);
		event.registerEntityRenderer(MimicModEntities.DOLLIE.get(), DollieRenderer::new);
		// The projectile has no attributes and no init call, but it still needs a renderer to be
		// drawn on clients, so it appears here in its declaration position.
		event.registerEntityRenderer(MimicModEntities.SPRINGLOCK_PROJECTILE.get(), SpringlockProjectileRenderer::new);
		event.registerEntityRenderer(MimicModEntities.DIGITYPER.get(), DigityperRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MYCELLIUM_MAN.get(), MycelliumManRenderer::new);
		event.registerEntityRenderer(MimicModEntities.ELEPHANT.get(), ElephantRenderer::new);
		event.registerEntityRenderer(MimicModEntities.SHARPAY.get(), SharpayRenderer::new);
		event.registerEntityRenderer(MimicModEntities.SWING_BEE.get(), SwingBeeRenderer::new);
		event.registerEntityRenderer(MimicModEntities.HUDGIE.get(), HudgieRenderer::new);
		event.registerEntityRenderer(MimicModEntities.LION.get(), LionRenderer::new);
		event.registerEntityRenderer(MimicModEntities.JEST.get(), JestRenderer::new);
		event.registerEntityRenderer(MimicModEntities.LEMUR.get(), LemurRenderer::new);
		event.registerEntityRenderer(MimicModEntities.PUPPY.get(), PuppyRenderer::new);
		event.registerEntityRenderer(MimicModEntities.PENGUIN.get(), PenguinRenderer::new);
		event.registerEntityRenderer(MimicModEntities.EDWIN.get(), EdwinRenderer::new);
		event.registerEntityRenderer(MimicModEntities.BIG_TOP.get(), BigTopRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MOON.get(), MoonRenderer::new);
		event.registerEntityRenderer(MimicModEntities.FREDBEAR.get(), FredbearRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MIMIC.get(), MimicRenderer::new);
		event.registerEntityRenderer(MimicModEntities.HEROBRINE.get(), HerobrineRenderer::new);
		event.registerEntityRenderer(MimicModEntities.HEROBRINEEVENT.get(), HerobrineeventRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MIMIC_KILLER.get(), MimicKillerRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MIMIC_ARCHER_ENTITY.get(), MimicArcherEntityRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MIMIC_WATCHER_ENTITY.get(), MimicWatcherEntityRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MIMICBUILDER.get(), MimicbuilderRenderer::new);
		event.registerEntityRenderer(MimicModEntities.MIMIC_TRIDENT_ENTITY.get(), MimicTridentEntityRenderer::new);
		// MIMIC_FIGHT is the last entry, matching the last field declared in MimicModEntities.
		event.registerEntityRenderer(MimicModEntities.MIMIC_FIGHT.get(), MimicFightRenderer::new);
	}
}
