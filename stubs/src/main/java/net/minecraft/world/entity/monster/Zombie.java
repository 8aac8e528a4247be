// Stand-in for Minecraft's net.minecraft.world.entity.monster.Zombie (1.20.1): not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A zombie, the host's vanilla monster: goes for a player it notices within 35 blocks and hits it. */
public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return m_33035_().m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0)
				.m_22268_(Attributes.f_22284_, 2.0);
	}

	@Override
	protected void m_8099_() {
		f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
		f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0));
		f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}
}
