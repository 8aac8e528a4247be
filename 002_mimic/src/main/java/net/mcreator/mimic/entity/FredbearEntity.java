/*
 * Defines a monster that mirrors BigTopEntity's day and night cycle. In the world-time window
 * 13000–22999 it hunts the nearest player and, when BigTopEntity's griefing rule is on, breaks
 * certain blocks around it. Outside that window it stays pinned near the first position it
 * recorded. It owns no game rule, so its init delegates to BigTopEntity.init, which must have run
 * before griefing can happen, and listed damage, arrows, thrown potions and effect clouds are
 * discarded before the superclass sees them.
 */
package net.mcreator.mimic.entity;

import net.mcreator.mimic.init.MimicModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class FredbearEntity extends Monster {
    /**
     * Set only on the first m_6075_ call of this instance; being private and assigned only while
     * null, it then stays fixed.
     */
    private BlockPos spawnPoint = null;

    public FredbearEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(MimicModEntities.FREDBEAR.get(), world);
    }

    public FredbearEntity(EntityType<FredbearEntity> type, Level world) {
        super(type, world);
        this.m_274367_(1.5f);
        this.f_21364_ = 0;
        this.m_21530_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priority 1 melee goal at 1.35; the override returns 6.0 plus the target's m_20205_, e.g.
        // 0.6 gives 6.6.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.35d, true) {
            protected double m_6639_(LivingEntity entity) {
                return 6.0 + entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Only Player instances are chosen here; m_6075_ can also assign the nearest player
        // directly.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public double m_6049_() {
        return -0.35D;
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        // Unnamespaced locations resolve under minecraft, so both sounds are vanilla generic ones.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Any matching check returns false without calling super, so the whole superclass damage
        // path is skipped; the three instanceof checks test what m_7640_ returns, the rest test
        // the damage type.
        if (damagesource.m_276093_(DamageTypes.f_268631_)) return false;
        if (damagesource.m_7640_() instanceof AbstractArrow) return false;
        if (damagesource.m_7640_() instanceof ThrownPotion) return false;
        if (damagesource.m_7640_() instanceof AreaEffectCloud) return false;
        if (damagesource.m_276093_(DamageTypes.f_268671_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268585_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268722_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268450_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268565_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268448_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268714_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268526_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268482_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268493_)) return false;
        if (damagesource.m_276093_(DamageTypes.f_268641_)) return false;

        return super.m_6469_(damagesource, amount);
    }

    @Override
    public boolean m_6128_() {
        return true;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();

        if (this.spawnPoint == null) this.spawnPoint = this.m_20183_();

        // Example: 25000 % 24000 gives 1000, which is day; 36000 gives 12000, still day; 37000
        // gives 13000, the first night value.
        long time = this.m_9236_().m_46468_() % 24000L;
        boolean night = time >= 13000 && time < 23000;

        if (!night) {
            // 200-tick effects at amplifier 255, ambient and hidden, reapplied on every day call
            // so they never lapse before night.
            this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 255, true, false));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 255, true, false));

            // Returns to the spawn block centre only when m_123331_ is above 4.0.
            if (this.m_20183_().m_123331_(spawnPoint) > 4.0) {
                this.m_6021_(spawnPoint.m_123341_() + 0.5, spawnPoint.m_123342_(), spawnPoint.m_123343_() + 0.5);
            }
            // Clearing the target and path keeps the mob idle; the return skips the night branch,
            // griefing included.
            this.m_6710_(null);
            this.m_21573_().m_26573_();
            return;
        }

        // Removes both day effects on each night call, even when none is present.
        this.m_21195_(MobEffects.f_19597_);
        this.m_21195_(MobEffects.f_19613_);

        LivingEntity target = this.m_5448_();
        // A missing or non-living target is replaced by the nearest player within 64.0; with no
        // player in range, the old value stays.
        if (target == null || !target.m_6084_()) {
            Player nearest = this.m_9236_().m_45930_(this, 64.0);
            if (nearest != null) this.m_6710_(nearest);
        }

        // Reads BigTopEntity's rule, so one setting controls both entities; f_46443_ must be false
        // and the key must exist before the rule is read.
        if (!this.m_9236_().f_46443_ && BigTopEntity.BIG_TOP_GRIEFING != null && this.m_9236_().m_46469_().m_46207_(BigTopEntity.BIG_TOP_GRIEFING)) {
            // Scans the positions between the corners offset by -1 and by +1 from the current
            // position.
            for (BlockPos bp : BlockPos.m_121940_(this.m_20183_().m_7918_(-1, -1, -1), this.m_20183_().m_7918_(1, 1, 1))) {
                BlockState st = this.m_9236_().m_8055_(bp);
                // Matches four tags or any block whose registry path contains "cobblestone";
                // getKey is null-checked before its path is used.
                if (st.m_204336_(BlockTags.f_13106_) || st.m_204336_(BlockTags.f_13090_) ||
                        st.m_204336_(BlockTags.f_144266_) || st.m_204336_(BlockTags.f_13061_) ||
                        (ForgeRegistries.BLOCKS.getKey(st.m_60734_()) != null &&
                                ForgeRegistries.BLOCKS.getKey(st.m_60734_()).m_135815_().contains("cobblestone"))) {
                    this.m_9236_().m_46953_(bp, true, this);
                }
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // With f_19862_ set and f_82480_ below 0.1, that component becomes 0.45 and the other two
        // stay, e.g. (0.1, -0.08, 0.3) turns into (0.1, 0.45, 0.3).
        if (this.f_19862_ && this.m_20184_().f_82480_ < 0.1) {
            this.m_20334_(this.m_20184_().f_82479_, 0.45, this.m_20184_().f_82481_);
        }
    }

    /**
     * Calling this more than once, or after BigTopEntity.init, reuses the existing key, because
     * that method assigns only while null.
     */
    public static void init() {
        // Make sure the BigTop griefing gamerule is initialized
        BigTopEntity.init();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Same values as BigTopEntity except the second attribute, which is 0.35 here against 0.2
        // there.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100)
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22281_, 500)
                .m_22268_(Attributes.f_22277_, 64);
    }
}
