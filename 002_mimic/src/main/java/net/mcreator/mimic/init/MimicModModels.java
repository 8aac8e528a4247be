package net.mcreator.mimic.init;

import net.mcreator.mimic.client.model.ModelCustomModel;
import net.mcreator.mimic.client.model.ModelFoxy;
import net.mcreator.mimic.client.model.Modelfiona;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only and on the mod bus, so these definitions are never registered on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MimicModModels {
	/**
	 * A model's LAYER_LOCATION has to be registered here before any renderer can look that layer
	 * up.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelFoxy.LAYER_LOCATION, ModelFoxy::createBodyLayer);
		event.registerLayerDefinition(Modelfiona.LAYER_LOCATION, Modelfiona::createBodyLayer);
		event.registerLayerDefinition(ModelCustomModel.LAYER_LOCATION, ModelCustomModel::createBodyLayer);
	}
}
