// Stand-in for Minecraft's net.minecraft.world.entity.animal.Pig (1.20.1): not the game.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A pig: wanders, looks at players, never despawns. */
public class Pig extends PathfinderMob {
	public Pig(EntityType<? extends Pig> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0).m_22268_(Attributes.f_22279_, 0.25);
	}

	@Override
	protected void m_8099_() {
		// The game's pig also has panic, breeding, tempting and parent-following goals and a
		// water-avoiding stroll; this stub has only these four.
		f_21345_.m_25352_(0, new FloatGoal(this));
		f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0));
		f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
		f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}
}
