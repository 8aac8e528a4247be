// Stand-in for Minecraft's net.minecraft.client.Minecraft (1.20.1): not the game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** The client: its level and player mirrored from the integrated server, the entity renderers, the open screen. */
public class Minecraft {
	private static Minecraft instance;
	public final Font f_91062_ = new Font();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	private final MinecraftServer server;
	private final Map<EntityType<?>, EntityRenderer<?>> renderers;

	private Minecraft(MinecraftServer server) {
		this.server = server;
		EntityModelSet models = new EntityModelSet(LayerDefinitions.m_171110_());
		renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(models, new ModelManager(), f_91062_));
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/** Stand-in entry point, called by the host after RegisterLayerDefinitions, RegisterRenderers and FMLClientSetupEvent: bakes the layers, builds the registered renderers, mirrors the server. */
	public static Minecraft start(MinecraftServer server) {
		instance = new Minecraft(server);
		AbstractContainerMenu.screenOpener = (menu, title) -> {
			instance.sync();
			MenuScreens.open(menu, title);
		};
		instance.sync();
		return instance;
	}

	/** Stand-in: the skin options a player logs in with (host `login NAME [slim] [cape]`). */
	public static void setSkin(String name, boolean slim, boolean cape) {
		ClientLevel.SKINS.put(name, new boolean[] {slim, cape});
	}

	/** Stand-in: brings the client level (the level of the first player online) and its twins up to date. */
	public void sync() {
		List<ServerPlayer> players = server.m_6846_().m_11314_();
		ServerPlayer local = players.isEmpty() ? null : players.get(0);
		if (local == null) {
			f_91073_ = null;
			f_91074_ = null;
			return;
		}
		if (f_91073_ == null || f_91073_.m_46472_() != local.m_9236_().m_46472_()) f_91073_ = new ClientLevel(local.m_9236_());
		f_91073_.sync(local);
		f_91074_ = f_91073_.twinOf(local) instanceof LocalPlayer lp ? lp : null;
	}

	public void m_91152_(Screen screen) {
		if (f_91080_ != null) f_91080_.m_7861_();
		// A null screen stays null; the game substitutes a title or death screen with no level or
		// a dead player.
		f_91080_ = screen;
		if (screen != null) {
			// Fixed size 427 by 240; the game passes the window's scaled size.
			screen.m_6575_(this, 427, 240);
			Main.print("[screen] " + screen.m_96636_().getString());
		}
	}

	/** Stand-in for the host `render` command: syncs, then renders every client entity; a header line each, then what each part (model, layers) drew. */
	public static List<String> renderAll(boolean poses) {
		ModelPart.showPoses = poses;
		try {
			return renderAll();
		} finally {
			ModelPart.showPoses = false;
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static List<String> renderAll() {
		Minecraft mc = instance;
		mc.sync();
		List<String> out = new ArrayList<>();
		if (mc.f_91073_ == null) return out;
		for (Entity e : mc.f_91073_.entities()) {
			String head = EntityType.m_20613_(e.m_6095_()) + " #" + e.m_19879_() + " at " + (int) Math.floor(e.m_20185_()) + " " + (int) Math.floor(e.m_20186_()) + " " + (int) Math.floor(e.m_20189_());
			if (e instanceof AbstractClientPlayer p) {
				out.add(head + " player " + p.m_6302_() + " skin " + p.m_108560_() + " model " + p.m_108564_() + " cape " + (p.m_108561_() == null ? "none" : p.m_108561_()));
				continue;
			}
			EntityRenderer renderer = mc.renderers.get(e.m_6095_());
			if (renderer == null) {
				out.add(head + " (no renderer)");
				continue;
			}
			out.add(head + " renderer " + renderer.getClass().getSimpleName());
			MultiBufferSource.Recorder rec = new MultiBufferSource.Recorder();
			try {
				renderer.m_7392_(e, e.m_146908_(), 1F, new PoseStack(), rec, 0xF000F0);
			} catch (RuntimeException ex) {
				rec.section("error " + ex);
			}
			for (String line : rec.lines()) out.add("  " + line);
		}
		return out;
	}

	/** Stand-in for the host `screen` command: the open screen's title and class, then what one frame of it draws. */
	public static List<String> describeScreen() {
		Minecraft mc = instance;
		List<String> out = new ArrayList<>();
		if (mc.f_91080_ == null) {
			out.add("no screen");
			return out;
		}
		mc.sync();
		out.add(mc.f_91080_.m_96636_().getString() + " (" + mc.f_91080_.getClass().getSimpleName() + ")");
		GuiGraphics g = new GuiGraphics();
		mc.f_91080_.m_88315_(g, 0, 0, 1F);
		for (String line : g.lines) out.add("  " + line);
		return out;
	}
}
