// Stand-in for Forge's net.minecraftforge.network.PlayMessages (1.20.1): not the game.
package net.minecraftforge.network;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class PlayMessages {
	/** The spawn message of a mod entity: what the client needs to make its twin through the client factory. */
	public static class SpawnEntity implements Packet<ClientGamePacketListener> {
		private final Entity entity;

		public SpawnEntity(Entity entity) {
			this.entity = entity;
		}

		/** The server entity this message describes (the stand-in's client and server share one process). */
		public Entity getEntity() {
			return entity;
		}

		public UUID getUuid() {
			return entity.m_20148_();
		}

		public double getPosX() {
			return entity.m_20185_();
		}

		public double getPosY() {
			return entity.m_20186_();
		}

		public double getPosZ() {
			return entity.m_20189_();
		}
	}
}
