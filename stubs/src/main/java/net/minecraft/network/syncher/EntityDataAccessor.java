// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor (1.20.1): not the game.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
	final int id;
	final EntityDataSerializer<T> serializer;

	public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
		this.id = id;
		this.serializer = serializer;
	}
}
