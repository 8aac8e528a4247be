// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (1.20.1): not the game.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A player: a name, an inventory (hands are the selected slot and the offhand, armour its armour slots), shown
 * skin parts, an open menu. Messages to the player print as [chat -> NAME] or [actionbar -> NAME] lines.
 */
public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory;
	private int modelCustomisation = 0x7f;
	public AbstractContainerMenu f_36096_;

	public Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
		this.inventory = new Inventory(this);
	}

	/** createAttributes */
	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
	}

	/** isCreative */
	public abstract boolean m_7500_();

	@Override
	public abstract boolean m_5833_();

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	@Override
	public String m_6302_() {
		return name;
	}

	@Override
	public float m_20192_() {
		return m_6144_() ? 1.27F : 1.62F;
	}

	@Override
	public SoundSource m_5720_() {
		return SoundSource.PLAYERS;
	}

	/** getInventory */
	public Inventory m_150109_() {
		return inventory;
	}

	public Inventory getInventory() {
		return m_150109_();
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	/** isModelPartShown */
	public boolean m_36170_(PlayerModelPart part) {
		return (modelCustomisation & part.m_36445_()) != 0;
	}

	/** Stand-in: shows or hides a skin part (the client's skin customisation setting). */
	public void setModelPartShown(PlayerModelPart part, boolean shown) {
		modelCustomisation = shown ? modelCustomisation | part.m_36445_() : modelCustomisation & ~part.m_36445_();
	}

	/** displayClientMessage: in the action bar, or as a chat line */
	public void m_5661_(Component message, boolean actionBar) {
		Main.print((actionBar ? "[actionbar -> " : "[chat -> ") + name + "] " + message.getString());
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		m_5661_(message, actionBar);
	}

	@Override
	public void m_213846_(Component message) {
		Main.print("[chat -> " + name + "] " + message.getString());
	}

	@Override
	protected void onEffectAdded(MobEffectInstance instance) {
		Main.print("[effect -> " + name + "] " + ForgeRegistries.MOB_EFFECTS.getKey(instance.m_19544_()));
	}

	/** openMenu */
	public OptionalInt m_5893_(MenuProvider provider) {
		return AbstractContainerMenu.openFor(this, provider, null);
	}

	/** closeContainer */
	public void m_6915_() {
		if (f_36096_ != null)
			f_36096_.m_6877_(this);
		f_36096_ = null;
	}

	/** drop: throws the stack out from the eyes along the look direction; null for an empty stack */
	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
		if (stack.m_41619_())
			return null;
		ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
		item.m_32010_(40);
		var look = m_20154_();
		item.m_20334_(look.x * 0.3, look.y * 0.3 + 0.1, look.z * 0.3);
		m_9236_().m_7967_(item);
		return item;
	}

	/** attack: hits with the attack damage attribute; creative and spectators cannot be hit back this way */
	public void m_5706_(Entity target) {
		if (m_5833_() || !target.m_6087_() && !(target instanceof LivingEntity))
			return;
		target.m_6469_(m_269291_().m_269075_(this), effectiveAttackDamage());
		m_21335_(target);
	}

	@Override
	public boolean m_6673_(DamageSource source) {
		return super.m_6673_(source) || (m_7500_() || m_5833_()) && !source.bypassesInvulnerability();
	}

	/** tick: a player goes through blocks only as a spectator */
	@Override
	public void m_8119_() {
		f_19794_ = m_5833_();
		super.m_8119_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (!m_9236_().f_46443_ && m_6084_()) {
			inventory.m_36068_();
			for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82377_(1.0, 0.5, 1.0), e -> !e.m_146910_()))
				e.m_6123_(this);
		}
	}

	/** tickDeath: a dead player stays in the level, waiting to respawn */
	@Override
	protected void m_6153_() {
		f_20919_++;
	}
}
