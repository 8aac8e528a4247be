// Stand-in for Forge's net.minecraftforge.event.entity.EntityJoinLevelEvent (1.20.1): not the game.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when an entity is about to be added to a level; canceled, it is not added. */
@Cancelable
public class EntityJoinLevelEvent extends EntityEvent {
	private final Level level;
	/**
	 * No loadedFromDisk() getter here, unlike Forge.
	 */
	private final boolean loadedFromDisk;

	public EntityJoinLevelEvent(Entity entity, Level level) {
		this(entity, level, false);
	}

	public EntityJoinLevelEvent(Entity entity, Level level, boolean loadedFromDisk) {
		super(entity);
		this.level = level;
		this.loadedFromDisk = loadedFromDisk;
	}

	public Level getLevel() {
		return level;
	}
}
