/*
 * Defines a monster with two phases driven by world time. m_6075_ reads the time modulo 24000.
 * Outside the 13000–22999 window it pins the entity with two effects, pulls it back to the first
 * position it recorded, and drops its target and path. Inside the window it lifts those effects,
 * picks the nearest player within 64 if it has no live target, and, when the bigTopGriefing rule
 * is on, breaks matching blocks around it. m_6469_ discards listed damage before the superclass
 * sees it, and init must run before griefing can happen.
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
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class BigTopEntity extends Monster {
    /**
     * Set only on the first m_6075_ call of this instance; being private and assigned only while
     * null, it then stays fixed as the anchor for the day branch.
     */
    private BlockPos spawnPoint = null;
	/**
	 * Shared with FredbearEntity; it stays null until init runs, and the griefing check treats
	 * null as off.
	 */
	public static GameRules.Key<GameRules.BooleanValue> BIG_TOP_GRIEFING;

	

	public BigTopEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MimicModEntities.BIG_TOP.get(), world);
	}
	
	public BigTopEntity(EntityType<BigTopEntity> type, Level world) {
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
		// Melee goal at priority 1 with modifier 1.35; the override returns 6.0 plus the target's
		// m_20205_ value, e.g. 0.6 gives 6.6.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.35d, true) {
			protected double m_6639_(LivingEntity entity) {
				return 6.0 + entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Only Player instances are chosen here; m_6075_ can also assign the nearest player
        // directly at night.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, true));
		}
	@Override
public MobType m_6336_() {
		return MobType.f_21640_;
	}

 public double m_6049_() {
        return -0.35D; // Ajusta esto según el tamaño del modelo
    }	   

      @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {

     // Ignores pos and blockIn and plays the mimic:mimic event on every call, passing 0.15f and
     // 1.0f.
     this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mimic:mimic")), 0.15f, 1.0f);
    } 

	
    @Override
	public SoundEvent m_7975_(DamageSource source) {
		// A ResourceLocation without a namespace resolves under minecraft, so both this and the
		// death sound are the vanilla generic ones.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	} 



 @Override
public boolean m_6469_(DamageSource damagesource, float amount) {
    // Any matching check returns false without calling super, so none of the superclass damage
    // handling runs; the instanceof checks test what m_7640_ returns, the rest test the damage
    // type, and only a source passing every check reaches super.
    if (damagesource.m_276093_(DamageTypes.f_268631_)) return false;
    
    // inmunidad a las flechas
    if (damagesource.m_7640_() instanceof AbstractArrow) return false;
    
    // inmunidad a las pociones primera parte pociónes arrojadas
    if (damagesource.m_7640_() instanceof ThrownPotion) return false;
    
    // inmunidad a las pociones segunda parte nubes de efecto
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

        // Captured lazily here rather than in the constructor, so it holds the block position seen
        // on the first tick.
        if (this.spawnPoint == null) this.spawnPoint = this.m_20183_();

        // Example: 37000 % 24000 gives 13000, the first night value; 23000 is excluded by the
        // strict upper bound, as is anything from 0 to 12999.
        long time = this.m_9236_().m_46468_() % 24000L;
        boolean night = time >= 13000 && time < 23000;

        // Effects last 200 ticks at amplifier 255, ambient and not visible; they are reapplied on
        // every day call, so they never lapse before night.
        if (!night) {
            // DE DÍA: QUIETO Y SIN PASOS
            this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 255, true, false));
            this.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 255, true, false));
            
            // Teleports to the centre of the spawn block, x and z plus 0.5, only once m_123331_
            // exceeds 4.0; smaller drift is left alone.
            if (this.m_20183_().m_123331_(spawnPoint) > 4.0) {
                this.m_6021_(spawnPoint.m_123341_() + 0.5, spawnPoint.m_123342_(), spawnPoint.m_123343_() + 0.5);
            }
            // Target and path are dropped so no attack carries into the frozen state; the return
            // skips all night logic, griefing included.
            this.m_6710_(null);
            this.m_21573_().m_26573_();
            return; 
        }
        
        // DE NOCHE: ACTIVO
        this.m_21195_(MobEffects.f_19597_);
        this.m_21195_(MobEffects.f_19613_);
        
        // A missing or non-living target is replaced by the nearest player within 64.0; if no
        // player is in range, the old value stays.
        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) {
            Player nearest = this.m_9236_().m_45930_(this, 64.0);
            if (nearest != null) this.m_6710_(nearest);
        }

		// Breaking runs only where f_46443_ is false, only after init has created the key, and
		// only while the rule is true; the null check avoids reading a rule that was never
		// registered.
		if (!this.m_9236_().f_46443_ && BIG_TOP_GRIEFING != null && this.m_9236_().m_46469_().m_46207_(BIG_TOP_GRIEFING)) {
            // Scans the positions between the corners offset by -1 and by +1 from the current
            // position.
            for (BlockPos bp : BlockPos.m_121940_(this.m_20183_().m_7918_(-1, -1, -1), this.m_20183_().m_7918_(1, 1, 1))) {
                BlockState st = this.m_9236_().m_8055_(bp);
                // A block qualifies through any of four tags or through a registry path containing
                // "cobblestone"; the key is null-checked before its path is read.
                if (st.m_204336_(BlockTags.f_13106_) || st.m_204336_(BlockTags.f_13090_) || 
                    st.m_204336_(BlockTags.f_144266_) || st.m_204336_(BlockTags.f_13061_) ||
                    (ForgeRegistries.BLOCKS.getKey(st.m_60734_()) != null && 
                     ForgeRegistries.BLOCKS.getKey(st.m_60734_()).m_135815_().contains("cobblestone"))) {
                    // Passes true and this entity to the break call.
                    this.m_9236_().m_46953_(bp, true, this);
                }
            }
        }
    }

    @Override
public void m_8119_() {
    super.m_8119_();
    // When f_19862_ holds and the f_82480_ component is below 0.1, that component becomes 0.45 and
    // the other two are kept, e.g. (0.2, 0.0, -0.1) becomes (0.2, 0.45, -0.1).
    if (this.f_19862_ && this.m_20184_().f_82480_ < 0.1) {
        this.m_20334_(this.m_20184_().f_82479_, 0.45, this.m_20184_().f_82481_);
    }
}

	public static void init() {
        // The key is created only while null, so repeated calls, including FredbearEntity.init,
        // reuse the first key; the rule defaults to true.
        if (BIG_TOP_GRIEFING == null) {
            BIG_TOP_GRIEFING = GameRules.m_46189_("bigTopGriefing", 
                GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));
        }
    }

		public static AttributeSupplier.Builder createAttributes() {
       		// Starts from the Monster defaults and sets four attributes to 100, 0.2, 500 and 64.
       		return Monster.m_33035_()
                	.m_22268_(Attributes.f_22276_, 100)
					.m_22268_(Attributes.f_22279_, 0.2)
                	.m_22268_(Attributes.f_22281_, 500)
                	.m_22268_(Attributes.f_22277_, 64);
	}
}
