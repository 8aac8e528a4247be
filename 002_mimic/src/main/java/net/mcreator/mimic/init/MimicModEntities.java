/*
 * Declares the mod's entity types as lazily built registry entries and hooks them into two mod-bus
 * setup events. Each public field is a RegistryObject returned by register, which stores a
 * supplier in the shared REGISTRY. The builder chain in that supplier runs only when the deferred
 * register is filled during registry events. After that, init runs each entity class's static init
 * on the main thread during common setup, and registerAttributes pairs each living type with the
 * attribute set its class builds. The projectile type is left out of both hooks, so adding a
 * living mob means adding a field and a line in each of the two methods.
 */
package net.mcreator.mimic.init;

import net.mcreator.mimic.entity.BigTopEntity;
import net.mcreator.mimic.entity.CupcakeAnimatronicEntity;
import net.mcreator.mimic.entity.DavidEntity;
import net.mcreator.mimic.entity.DigityperEntity;
import net.mcreator.mimic.entity.DollieEntity;
import net.mcreator.mimic.entity.EdwinEntity;
import net.mcreator.mimic.entity.ElephantEntity;
import net.mcreator.mimic.entity.F10N4Entity;
import net.mcreator.mimic.entity.FoxyPuppetEntity;
import net.mcreator.mimic.entity.FredbearEntity;
import net.mcreator.mimic.entity.HerobrineEntity;
import net.mcreator.mimic.entity.HerobrineeventEntity;
import net.mcreator.mimic.entity.HudgieEntity;
import net.mcreator.mimic.entity.JackieEntity;
import net.mcreator.mimic.entity.JestEntity;
import net.mcreator.mimic.entity.LemurEntity;
import net.mcreator.mimic.entity.LionEntity;
import net.mcreator.mimic.entity.M2Entity;
import net.mcreator.mimic.entity.M2rndEntity;
import net.mcreator.mimic.entity.MimicArcherEntityEntity;
import net.mcreator.mimic.entity.MimicEntity;
import net.mcreator.mimic.entity.MimicFightEntity;
import net.mcreator.mimic.entity.MimicKillerEntity;
import net.mcreator.mimic.entity.MimicTridentEntityEntity;
import net.mcreator.mimic.entity.MimicWatcherEntityEntity;
import net.mcreator.mimic.entity.MimicbuilderEntity;
import net.mcreator.mimic.entity.MoonEntity;
import net.mcreator.mimic.entity.MrHelpfulEntity;
import net.mcreator.mimic.entity.MsHelpfulEntity;
import net.mcreator.mimic.entity.MycelliumManEntity;
import net.mcreator.mimic.entity.PartyChicaEntity;
import net.mcreator.mimic.entity.PenguinEntity;
import net.mcreator.mimic.entity.PuppyEntity;
import net.mcreator.mimic.entity.SharpayEntity;
import net.mcreator.mimic.entity.SpringlockProjectileEntity;
import net.mcreator.mimic.entity.SwingBeeEntity;
import net.mcreator.mimic.entity.TigerRockEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MimicModEntities {
	/**
	 * Shared deferred register for every type here, under the mimic namespace, so ids come out as
	 * mimic:tiger_rock and so on. None of its entries exist until the register is attached to the
	 * mod event bus and the entity registry event has run; calling get() on a field before then
	 * fails.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"mimic");
	/**
	 * Every field below follows this pattern. The constructor reference and MobCategory start the
	 * builder, velocity updates are sent, and position updates go out every 3 ticks. The client
	 * factory is a second constructor reference resolved against a different functional shape, so
	 * the entity class needs a constructor of that shape too. This entry's tracking range of 10000
	 * is far above the 64 that most others use, so clients keep tracking it from much farther
	 * away.
	 */
	public static final RegistryObject<EntityType<TigerRockEntity>> TIGER_ROCK = register("tiger_rock",
			EntityType.Builder.<TigerRockEntity>m_20704_(TigerRockEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(10000).setUpdateInterval(3)
					.setCustomClientFactory(TigerRockEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<M2Entity>> M_2 = register("m_2",
			EntityType.Builder.<M2Entity>m_20704_(M2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(M2Entity::new).m_20719_()
					.m_20699_(0.6f, 1.8f));
	/**
	 * The tracking range of 32 is half the common 64, so clients stop tracking this mob at a
	 * shorter distance than most others.
	 */
	public static final RegistryObject<EntityType<PartyChicaEntity>> PARTY_CHICA = register("party_chica",
			EntityType.Builder.<PartyChicaEntity>m_20704_(PartyChicaEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(32).setUpdateInterval(3)
					.setCustomClientFactory(PartyChicaEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<DavidEntity>> DAVID = register("david",
			EntityType.Builder.<DavidEntity>m_20704_(DavidEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DavidEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Unlike most entries, this chain has no m_20719_ call before m_20699_. F_10_N_4, EDWIN,
	 * BIG_TOP, FREDBEAR and the projectile also lack it, so copying one entry as a template for
	 * another carries that difference along.
	 */
	public static final RegistryObject<EntityType<CupcakeAnimatronicEntity>> CUPCAKE_ANIMATRONIC = register(
			"cupcake_animatronic",
			EntityType.Builder.<CupcakeAnimatronicEntity>m_20704_(CupcakeAnimatronicEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CupcakeAnimatronicEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * With a tracking range of 128, this entry is second only to TIGER_ROCK; it also skips
	 * m_20719_.
	 */
	public static final RegistryObject<EntityType<F10N4Entity>> F_10_N_4 = register("f_10_n_4",
			EntityType.Builder.<F10N4Entity>m_20704_(F10N4Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
					.setCustomClientFactory(F10N4Entity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<JackieEntity>> JACKIE = register("jackie",
			EntityType.Builder.<JackieEntity>m_20704_(JackieEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(JackieEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<M2rndEntity>> M_2RND = register("m_2rnd",
			EntityType.Builder.<M2rndEntity>m_20704_(M2rndEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(M2rndEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The m_20699_ floats are 0.6 and 0.6 here and on MR_HELPFUL and MS_HELPFUL, against 0.6 and
	 * 1.8 on most entries.
	 */
	public static final RegistryObject<EntityType<FoxyPuppetEntity>> FOXY_PUPPET = register("foxy_puppet",
			EntityType.Builder.<FoxyPuppetEntity>m_20704_(FoxyPuppetEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(FoxyPuppetEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<MrHelpfulEntity>> MR_HELPFUL = register("mr_helpful",
			EntityType.Builder.<MrHelpfulEntity>m_20704_(MrHelpfulEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MrHelpfulEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<MsHelpfulEntity>> MS_HELPFUL = register("ms_helpful",
			EntityType.Builder.<MsHelpfulEntity>m_20704_(MsHelpfulEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MsHelpfulEntity::new).m_20719_().m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<DollieEntity>> DOLLIE = register("dollie",
			EntityType.Builder.<DollieEntity>m_20704_(DollieEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DollieEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * This is the only MISC-category type and the only one with an update interval of 1, so its
	 * position is sent every tick instead of every third. It appears in neither init nor
	 * registerAttributes, so it gets no static init call and no attribute set from this class. Its
	 * renderer is still bound in MimicModEntityRenderers.
	 */
	public static final RegistryObject<EntityType<SpringlockProjectileEntity>> SPRINGLOCK_PROJECTILE = register(
			"springlock_projectile",
			EntityType.Builder.<SpringlockProjectileEntity>m_20704_(SpringlockProjectileEntity::new, MobCategory.MISC)
					.setCustomClientFactory(SpringlockProjectileEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<DigityperEntity>> DIGITYPER = register("digityper",
			EntityType.Builder.<DigityperEntity>m_20704_(DigityperEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DigityperEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MycelliumManEntity>> MYCELLIUM_MAN = register("mycellium_man",
			EntityType.Builder.<MycelliumManEntity>m_20704_(MycelliumManEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MycelliumManEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ElephantEntity>> ELEPHANT = register("elephant",
			EntityType.Builder.<ElephantEntity>m_20704_(ElephantEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ElephantEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SharpayEntity>> SHARPAY = register("sharpay",
			EntityType.Builder.<SharpayEntity>m_20704_(SharpayEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SharpayEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SwingBeeEntity>> SWING_BEE = register("swing_bee",
			EntityType.Builder.<SwingBeeEntity>m_20704_(SwingBeeEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SwingBeeEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HudgieEntity>> HUDGIE = register("hudgie",
			EntityType.Builder.<HudgieEntity>m_20704_(HudgieEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(HudgieEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<LionEntity>> LION = register("lion",
			EntityType.Builder.<LionEntity>m_20704_(LionEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(LionEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<JestEntity>> JEST = register("jest",
			EntityType.Builder.<JestEntity>m_20704_(JestEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(JestEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<LemurEntity>> LEMUR = register("lemur",
			EntityType.Builder.<LemurEntity>m_20704_(LemurEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(LemurEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<PuppyEntity>> PUPPY = register("puppy",
			EntityType.Builder.<PuppyEntity>m_20704_(PuppyEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PuppyEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<PenguinEntity>> PENGUIN = register("penguin",
			EntityType.Builder.<PenguinEntity>m_20704_(PenguinEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PenguinEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<EdwinEntity>> EDWIN = register("edwin",
			EntityType.Builder.<EdwinEntity>m_20704_(EdwinEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(EdwinEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * This is the only entry whose m_20699_ values are 1.2 and 4 instead of the 0.6-wide pairs
	 * used elsewhere.
	 */
	public static final RegistryObject<EntityType<BigTopEntity>> BIG_TOP = register("big_top",
			EntityType.Builder.<BigTopEntity>m_20704_(BigTopEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BigTopEntity::new).m_20699_(1.2f, 4f));
	public static final RegistryObject<EntityType<MoonEntity>> MOON = register("moon",
			EntityType.Builder.<MoonEntity>m_20704_(MoonEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MoonEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<FredbearEntity>> FREDBEAR = register("fredbear",
			EntityType.Builder.<FredbearEntity>m_20704_(FredbearEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(FredbearEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * The path repeats the namespace given to REGISTRY, so this type's full id is mimic:mimic.
	 */
	public static final RegistryObject<EntityType<MimicEntity>> MIMIC = register("mimic",
			EntityType.Builder.<MimicEntity>m_20704_(MimicEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MimicEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HerobrineEntity>> HEROBRINE = register("herobrine",
			EntityType.Builder.<HerobrineEntity>m_20704_(HerobrineEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(HerobrineEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HerobrineeventEntity>> HEROBRINEEVENT = register("herobrineevent",
			EntityType.Builder.<HerobrineeventEntity>m_20704_(HerobrineeventEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(HerobrineeventEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MimicKillerEntity>> MIMIC_KILLER = register("mimic_killer",
			EntityType.Builder.<MimicKillerEntity>m_20704_(MimicKillerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MimicKillerEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * The path string, not the field or class name, becomes the saved id. Renaming it leaves
	 * entities already saved under the old id with no matching type.
	 */
	public static final RegistryObject<EntityType<MimicArcherEntityEntity>> MIMIC_ARCHER_ENTITY = register("mimic_archer_entity",
			EntityType.Builder.<MimicArcherEntityEntity>m_20704_(MimicArcherEntityEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MimicArcherEntityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MimicWatcherEntityEntity>> MIMIC_WATCHER_ENTITY = register("mimic_watcher_entity",
			EntityType.Builder.<MimicWatcherEntityEntity>m_20704_(MimicWatcherEntityEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MimicWatcherEntityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MimicbuilderEntity>> MIMICBUILDER = register("mimicbuilder",
			EntityType.Builder.<MimicbuilderEntity>m_20704_(MimicbuilderEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MimicbuilderEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MimicTridentEntityEntity>> MIMIC_TRIDENT_ENTITY = register("mimic_trident_entity",
			EntityType.Builder.<MimicTridentEntityEntity>m_20704_(MimicTridentEntityEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MimicTridentEntityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Last declared type. The init and registerAttributes lists below follow this declaration
	 * order, minus the projectile.
	 */
	public static final RegistryObject<EntityType<MimicFightEntity>> MIMIC_FIGHT = register("mimic_fight",
			EntityType.Builder.<MimicFightEntity>m_20704_(MimicFightEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MimicFightEntity::new).m_20719_().m_20699_(0.6f, 1.8f));

	/**
	 * Wraps a builder in a supplier and files it under registryname in REGISTRY, returning the
	 * handle that the static field keeps. The lambda captures the builder, so the builder's
	 * terminal call runs once, when the registry resolves the supplier, not when this class loads.
	 * The deferred register rejects a second registration under the same name.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		// The same registryname goes to both REGISTRY and m_20712_, so the registry id and the
		// name the builder receives cannot drift apart.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Common setup handlers run in parallel across mods. The static init calls are therefore
	 * queued with enqueueWork, which runs them afterwards on the main thread, one after another,
	 * in the order listed.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			// There are 36 calls, in field declaration order, covering every type except
			// SPRINGLOCK_PROJECTILE. A new living type's init is not called from here unless its
			// line is added.
			TigerRockEntity.init();
			M2Entity.init();
			PartyChicaEntity.init();
			DavidEntity.init();
			CupcakeAnimatronicEntity.init();
			F10N4Entity.init();
			JackieEntity.init();
			M2rndEntity.init();
			FoxyPuppetEntity.init();
			MrHelpfulEntity.init();
			MsHelpfulEntity.init();
			DollieEntity.init();
			DigityperEntity.init();
			MycelliumManEntity.init();
			ElephantEntity.init();
			SharpayEntity.init();
			SwingBeeEntity.init();
			HudgieEntity.init();
			LionEntity.init();
			JestEntity.init();
			LemurEntity.init();
			PuppyEntity.init();
			PenguinEntity.init();
			EdwinEntity.init();
			BigTopEntity.init();
			MoonEntity.init();
			FredbearEntity.init();
			MimicEntity.init();
			HerobrineEntity.init();
			HerobrineeventEntity.init();
			MimicKillerEntity.init();
			MimicArcherEntityEntity.init();
			MimicWatcherEntityEntity.init();
			MimicbuilderEntity.init();
			MimicTridentEntityEntity.init();
			MimicFightEntity.init();
		});
	}

	/**
	 * Forge fires this event after entity types are registered, so each get() below returns the
	 * built type. Each put pairs a type with the map its class's createAttributes builder
	 * produces, finished by m_22265_. Living types need such an entry before they can be spawned.
	 * The projectile has none.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Entries mirror the init list one for one, so a type added to one list should be added to
		// the other in the same position to keep them easy to compare.
		event.put(TIGER_ROCK.get(), TigerRockEntity.createAttributes().m_22265_());
		event.put(M_2.get(), M2Entity.createAttributes().m_22265_());
		event.put(PARTY_CHICA.get(), PartyChicaEntity.createAttributes().m_22265_());
		event.put(DAVID.get(), DavidEntity.createAttributes().m_22265_());
		event.put(CUPCAKE_ANIMATRONIC.get(), CupcakeAnimatronicEntity.createAttributes().m_22265_());
		event.put(F_10_N_4.get(), F10N4Entity.createAttributes().m_22265_());
		event.put(JACKIE.get(), JackieEntity.createAttributes().m_22265_());
		event.put(M_2RND.get(), M2rndEntity.createAttributes().m_22265_());
		event.put(FOXY_PUPPET.get(), FoxyPuppetEntity.createAttributes().m_22265_());
		event.put(MR_HELPFUL.get(), MrHelpfulEntity.createAttributes().m_22265_());
		event.put(MS_HELPFUL.get(), MsHelpfulEntity.createAttributes().m_22265_());
		event.put(DOLLIE.get(), DollieEntity.createAttributes().m_22265_());
		event.put(DIGITYPER.get(), DigityperEntity.createAttributes().m_22265_());
		event.put(MYCELLIUM_MAN.get(), MycelliumManEntity.createAttributes().m_22265_());
		event.put(ELEPHANT.get(), ElephantEntity.createAttributes().m_22265_());
		event.put(SHARPAY.get(), SharpayEntity.createAttributes().m_22265_());
		event.put(SWING_BEE.get(), SwingBeeEntity.createAttributes().m_22265_());
		event.put(HUDGIE.get(), HudgieEntity.createAttributes().m_22265_());
		event.put(LION.get(), LionEntity.createAttributes().m_22265_());
		event.put(JEST.get(), JestEntity.createAttributes().m_22265_());
		event.put(LEMUR.get(), LemurEntity.createAttributes().m_22265_());
		event.put(PUPPY.get(), PuppyEntity.createAttributes().m_22265_());
		event.put(PENGUIN.get(), PenguinEntity.createAttributes().m_22265_());
		event.put(EDWIN.get(), EdwinEntity.createAttributes().m_22265_());
		event.put(BIG_TOP.get(), BigTopEntity.createAttributes().m_22265_());
		event.put(MOON.get(), MoonEntity.createAttributes().m_22265_());
		event.put(FREDBEAR.get(), FredbearEntity.createAttributes().m_22265_());
		event.put(MIMIC.get(), MimicEntity.createAttributes().m_22265_());
		event.put(HEROBRINE.get(), HerobrineEntity.createAttributes().m_22265_());
		event.put(HEROBRINEEVENT.get(), HerobrineeventEntity.createAttributes().m_22265_());
		event.put(MIMIC_KILLER.get(), MimicKillerEntity.createAttributes().m_22265_());
		event.put(MIMIC_ARCHER_ENTITY.get(), MimicArcherEntityEntity.createAttributes().m_22265_());
		event.put(MIMIC_WATCHER_ENTITY.get(), MimicWatcherEntityEntity.createAttributes().m_22265_());
		event.put(MIMICBUILDER.get(), MimicbuilderEntity.createAttributes().m_22265_());
		event.put(MIMIC_TRIDENT_ENTITY.get(), MimicTridentEntityEntity.createAttributes().m_22265_());
		// With this line, all 36 living types from TIGER_ROCK to MIMIC_FIGHT have attributes; only
		// the projectile is left out.
		event.put(MIMIC_FIGHT.get(), MimicFightEntity.createAttributes().m_22265_());
	}
}
