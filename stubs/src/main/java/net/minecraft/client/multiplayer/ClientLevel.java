// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (1.20.1): not the game.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.network.PlayMessages;

/**
 * The client's copy of a server level: blocks are read through from it; each server entity has a client twin,
 * made through its type's client factory (players as client players), kept in step by sync().
 */
public class ClientLevel extends Level {
	/** Skin options by player name: {slim, cape}. */
	public static final Map<String, boolean[]> SKINS = new java.util.HashMap<>();
	private final Level server;
	private final Map<Entity, Entity> twins = new IdentityHashMap<>();
	private final Set<Entity> refused = java.util.Collections.newSetFromMap(new IdentityHashMap<>());

	public ClientLevel(Level server) {
		super(server.m_46472_(), true);
		this.server = server;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		// Blocks are read straight from the server here, where the game keeps its own chunks
		// filled from packets.
		return server.m_8055_(pos);
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return server.m_7702_(pos);
	}

	/** Stand-in: the twin of a server entity, null when it has none (yet). */
	public Entity twinOf(Entity serverEntity) {
		return twins.get(serverEntity);
	}

	/**
	 * Stand-in for the packets: new server entities get a twin (EntityJoinLevelEvent is posted; canceled means
	 * not added), known ones take the server's state, gone ones are dropped. The local player's twin is a LocalPlayer.
	 */
	public void sync(Player local) {
		gameTime = server.m_46467_();
		dayTime = server.m_46468_();
		raining = server.m_46471_();
		thundering = server.m_46470_();
		Set<Entity> alive = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
		// Every server entity gets a twin here, with no tracking range, where the game's server
		// sends only nearby entities.
		for (Entity e : server.entities()) {
			alive.add(e);
			if (refused.contains(e)) continue;
			Entity twin = twins.get(e);
			if (twin == null) {
				twin = makeTwin(e, e == local);
				if (twin == null || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(twin, this))) {
					refused.add(e);
					continue;
				}
				twins.put(e, twin);
				entities.add(twin);
			}
			copy(e, twin);
		}
		for (Entity e : new ArrayList<>(twins.keySet())) {
			if (!alive.contains(e)) entities.remove(twins.remove(e));
		}
		refused.retainAll(alive);
	}

	private Entity makeTwin(Entity e, boolean local) {
		Entity twin;
		if (e instanceof Player p) {
			String name = p.m_6302_();
			twin = local ? new LocalPlayer(this, name) : new RemotePlayer(this, name);
			if (twin instanceof LocalPlayer lp) lp.serverPlayer = p;
		} else {
			twin = e.m_6095_().customClientSpawn(new PlayMessages.SpawnEntity(e), this);
			if (twin == null) return null;
		}
		twin.m_20234_(e.m_19879_());
		twin.m_20084_(e.m_20148_());
		return twin;
	}

	private static void copy(Entity from, Entity to) {
		to.m_6034_(from.m_20185_(), from.m_20186_(), from.m_20189_());
		to.f_19854_ = from.f_19854_;
		to.f_19855_ = from.f_19855_;
		to.f_19856_ = from.f_19856_;
		to.m_146922_(from.m_146908_());
		to.m_146926_(from.m_146909_());
		to.f_19859_ = from.f_19859_;
		to.f_19860_ = from.f_19860_;
		to.f_19797_ = from.f_19797_;
		to.m_6842_(from.m_20145_());
		to.m_20260_(from.m_6144_());
		to.m_6593_(from.m_7770_());
		to.m_20340_(from.m_20151_());
		to.f_19804_.copyFrom(from.f_19804_);
		if (from instanceof LivingEntity a && to instanceof LivingEntity b) {
			b.f_20883_ = a.f_20883_;
			b.f_20884_ = a.f_20884_;
			b.f_20885_ = a.f_20885_;
			b.f_20886_ = a.f_20886_;
			b.m_21153_(a.m_21223_());
			if (!(b instanceof Player)) for (EquipmentSlot slot : EquipmentSlot.values()) b.m_8061_(slot, a.m_6844_(slot));
		}
		if (from instanceof Player a && to instanceof AbstractClientPlayer b) {
			Inventory ia = a.m_150109_(), ib = b.m_150109_();
			for (int i = 0; i < ia.f_35974_.size(); i++) ib.f_35974_.set(i, ia.f_35974_.get(i));
			for (int i = 0; i < ia.f_35975_.size(); i++) ib.f_35975_.set(i, ia.f_35975_.get(i));
			ib.f_35976_.set(0, ia.f_35976_.get(0));
			ib.f_35977_ = ia.f_35977_;
			for (PlayerModelPart part : PlayerModelPart.values()) b.setModelPartShown(part, a.m_36170_(part));
			if (a instanceof ServerPlayer sp) b.gameMode = sp.gameMode();
			boolean[] skin = SKINS.getOrDefault(a.m_6302_(), new boolean[2]);
			b.modelName = skin[0] ? "slim" : "default";
			b.cape = skin[1] ? new ResourceLocation("capes/" + a.m_6302_().toLowerCase()) : null;
		}
	}
}
