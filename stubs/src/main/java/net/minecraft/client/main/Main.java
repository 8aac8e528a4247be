// Stand-in for Minecraft's net.minecraft.client.main.Main (1.20.1): not the game.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.advancements.FrameType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host: stands in for the game client with its integrated server. It loads the mod as Forge does, starts
 * the server with the overworld, logs in player Dev at 0 64 0, and runs console commands, one a line.
 */
public class Main {
	public static final String MOD_ID = "mimic";
	private static PrintStream out = System.out;

	public final MinecraftServer server;
	public final IEventBus modBus;
	public final Object modInstance;
	private ServerPlayer actor;
	// The creative tabs by key, as the creative inventory shows them (tab ID).
	private final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs;

	/** Prints one line of what happens. */
	public static void print(String line) {
		synchronized (Main.class) {
			out.println(line);
			out.flush();
		}
	}

	/**
	 * The game's main parses launch options and opens the client window; this one starts the host
	 * and then runs each line of standard input as a command until the input ends.
	 */
	public static void main(String[] args) throws IOException {
		Main host = start(System.out, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			host.command(line);
	}

	/** Starts the game in this process: loads the mod, starts the server, logs in Dev. */
	public static Main start(PrintStream out, String... args) {
		// The game's Main has no such method. This entry point takes the stream to print to and,
		// unlike the game's many launch options, reads only --seed and --world, each with a
		// following value. A trailing flag with no value is ignored, and without --world a new
		// temporary directory is used.
		Main.out = out;
		long seed = 0;
		Path world = null;
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--seed"))
				seed = Long.parseLong(args[++i]);
			else if (args[i].equals("--world"))
				world = Path.of(args[++i]);
		}
		try {
			if (world == null)
				world = Files.createTempDirectory("mimic-world");
			Files.createDirectories(world);
			return new Main(world, seed);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private Main(Path world, long seed) throws IOException {
		ClassLoader loader = Main.class.getClassLoader();
		((EventBus) MinecraftForge.EVENT_BUS).clear();
		MenuScreens.clear();
		loadLanguage(loader);
		// 1. the mod: its classpath root, its @Mod class, its event bus subscribers
		FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(MOD_ID);
		FMLJavaModLoadingContext.set(context);
		modBus = context.getModEventBus();
		List<Class<?>> classes = modClasses(loader);
		Object instance = null;
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(MOD_ID))
				instance = construct(c);
		}
		modInstance = instance;
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(MOD_ID)) || !List.of(sub.value()).contains(Dist.CLIENT))
				continue;
			(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		// 2. the MOD-bus lifecycle
		ForgeRegistries.BLOCKS.getClass(); // makes the registries: blocks, items, ..., then creative tabs
		BuiltInRegistries.CREATIVE_MODE_TAB.getClass();
		for (ForgeRegistry<?> r : new ArrayList<>(ForgeRegistry.all())) {
			r.isEmpty(); // the vanilla entries first
			modBus.post(new RegisterEvent(r));
		}
		DefaultAttributes.MODDED.clear();
		modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.MODDED));
		postSetup(new FMLCommonSetupEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		postSetup(new FMLClientSetupEvent());
		tabs = new java.util.LinkedHashMap<>(CreativeModeTabs.TABS);
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB)
			tabs.put(ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_279569_, BuiltInRegistries.CREATIVE_MODE_TAB.m_7981_(tab)), tab);
		for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> e : tabs.entrySet()) {
			e.getValue().m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
			modBus.post(new BuildCreativeModeTabContentsEvent(e.getValue(), e.getKey()));
		}
		// 3. the server, its advancements, and player Dev
		server = new MinecraftServer(world, seed);
		loadAdvancements(loader);
		actor = login("Dev", Set.of());
		Minecraft.start(server);
	}

	private Object construct(Class<?> c) {
		try {
			return c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Could not construct the mod class " + c.getName(), e.getCause() != null ? e.getCause() : e);
		}
	}

	/**
	 * Forge hands these setup events to mods on worker threads and runs their enqueued work later
	 * on the main thread; here the event is posted on the calling thread and its queued work runs
	 * straight after.
	 */
	private void postSetup(ParallelDispatchEvent event) {
		modBus.post(event);
		event.runEnqueuedWork();
	}

	// ---- finding the mod and the data on the classpath ----

	/** Every file under dir on the classpath (a directory or a jar), with its path relative to dir. */
	private static void walkResources(ClassLoader loader, String dir, BiConsumer<String, Path> visitor) throws IOException {
		Enumeration<URL> urls = loader.getResources(dir);
		Set<String> seen = new HashSet<>();
		while (urls.hasMoreElements()) {
			URL url = urls.nextElement();
			if (!seen.add(url.toString()))
				continue;
			walk(url, visitor);
		}
	}

	private static void walk(URL url, BiConsumer<String, Path> visitor) throws IOException {
		try {
			URI uri = url.toURI();
			FileSystem fs = null;
			Path root;
			if (uri.getScheme().equals("jar")) {
				String s = uri.toString();
				int bang = s.indexOf("!/");
				fs = FileSystems.newFileSystem(Path.of(URI.create(s.substring(4, bang))));
				root = fs.getPath(s.substring(bang + 1));
			} else
				root = Path.of(uri);
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator)
					visitor.accept(root.relativize(p).toString().replace('\\', '/'), p);
			} finally {
				if (fs != null)
					fs.close();
			}
		} catch (java.net.URISyntaxException e) {
			throw new IOException(e);
		}
	}

	/** The classes of the classpath root whose META-INF/mods.toml declares the mod. */
	private static List<Class<?>> modClasses(ClassLoader loader) throws IOException {
		Pattern modIdLine = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"" + MOD_ID + "\"");
		List<Class<?>> classes = new ArrayList<>();
		for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			String text;
			try (var in = toml.openStream()) {
				text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			if (!modIdLine.matcher(text).find())
				continue;
			String s = toml.toString();
			URL root = new URL(s.substring(0, s.length() - "META-INF/mods.toml".length()));
			walk(root, (rel, p) -> {
				if (!rel.endsWith(".class") || rel.contains("-") || rel.startsWith("META-INF/"))
					return;
				String name = rel.substring(0, rel.length() - 6).replace('/', '.');
				try {
					classes.add(Class.forName(name, false, loader));
				} catch (ClassNotFoundException | LinkageError e) {
					System.err.println("mod class " + name + " does not load: " + e);
				}
			});
		}
		if (classes.isEmpty())
			System.err.println("no mod " + MOD_ID + " on the classpath (META-INF/mods.toml with modId=\"" + MOD_ID + "\")");
		return classes;
	}

	private static void loadLanguage(ClassLoader loader) throws IOException {
		MutableComponent.LANGUAGE.clear();
		walkResources(loader, "assets", (rel, p) -> {
			if (rel.endsWith("/lang/en_us.json"))
				try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
					for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet())
						MutableComponent.LANGUAGE.put(e.getKey(), e.getValue().getAsString());
				} catch (IOException | RuntimeException e) {
					System.err.println("bad lang file " + rel + ": " + e);
				}
		});
	}

	/** data/NS/advancements/PATH.json becomes advancement NS:PATH: its display title and frame, its criteria. */
	private void loadAdvancements(ClassLoader loader) throws IOException {
		walkResources(loader, "data", (rel, p) -> {
			int cut = rel.indexOf("/advancements/");
			if (cut < 0 || !rel.endsWith(".json"))
				return;
			ResourceLocation id = new ResourceLocation(rel.substring(0, cut), rel.substring(cut + 14, rel.length() - 5));
			try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
				JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
				DisplayInfo display = null;
				if (json.has("display")) {
					JsonObject d = json.getAsJsonObject("display");
					display = new DisplayInfo(Commands.parseText(d.get("title")), d.has("frame") ? FrameType.m_15549_(d.get("frame").getAsString()) : FrameType.TASK);
				}
				List<String> criteria = new ArrayList<>(json.has("criteria") ? json.getAsJsonObject("criteria").keySet() : Set.of());
				server.m_129889_().add(new Advancement(id, display, criteria));
			} catch (IOException | RuntimeException e) {
				System.err.println("bad advancement " + id + ": " + e);
			}
		});
	}

	// ---- commands ----

	/** Runs one console command; a wrong one prints an error line and the game goes on. */
	public void command(String line) {
		String[] a = line.trim().split("\\s+");
		if (a[0].isEmpty() || a[0].startsWith("#"))
			return;
		try {
			switch (a[0]) {
				case "tick" -> {
					int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
					for (int i = 0; i < n; i++) {
						server.tickServer();
						Minecraft.m_91087_().sync();
					}
				}
				case "login" -> {
					Set<String> looks = new HashSet<>(List.of(a).subList(2, a.length));
					actor = login(a[1], looks);
				}
				case "logout" -> logout(player(a[1]));
				case "player" -> actor = player(a[1]);
				case "status" -> {
					for (ServerPlayer p : server.m_6846_().m_11314_())
						print("[status] " + p.m_6302_() + " " + pos(p) + " health " + p.m_21223_() + " mode " + p.gameMode() + " holding " + stack(p.m_21205_()) + hover(p));
				}
				case "give" -> {
					Item item = registered(ForgeRegistries.ITEMS, a[1], "item");
					ItemStack stack = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
					if (!actor.m_150109_().m_36054_(stack))
						actor.m_36176_(stack, false);
				}
				case "select" -> actor.m_150109_().f_35977_ = Integer.parseInt(a[1]);
				case "summon" -> {
					EntityType<?> type = registered(ForgeRegistries.ENTITY_TYPES, a[1], "entity");
					Entity e = type.m_20615_(level());
					if (e == null)
						throw new IllegalArgumentException("cannot summon " + a[1]);
					e.m_7678_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0);
					if (e instanceof Mob mob)
						mob.m_6518_(level(), level().m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
					level().m_7967_(e);
				}
				case "kill" -> targets(a[1]).forEach(Entity::m_6074_);
				case "entities" -> {
					for (Entity e : level().m_8583_())
						if (!e.m_146910_())
							print("[entity] " + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + " " + pos(e)
									+ (e instanceof LivingEntity l ? " health " + l.m_21223_() : ""));
				}
				case "setblock" -> level().m_46597_(blockPos(a, 1), registered(ForgeRegistries.BLOCKS, a[4], "block").m_49966_());
				case "fill" -> {
					BlockPos p1 = blockPos(a, 1), p2 = blockPos(a, 4);
					Block block = registered(ForgeRegistries.BLOCKS, a[7], "block");
					for (BlockPos p : BlockPos.m_121940_(p1, p2))
						level().m_46597_(p.m_7949_(), block.m_49966_());
				}
				case "block" -> {
					BlockPos p = blockPos(a, 1);
					BlockState s = level().m_8055_(p);
					print("[query] " + p.m_123341_() + " " + p.m_123342_() + " " + p.m_123343_() + " " + ForgeRegistries.BLOCKS.getKey(s.m_60734_())
							+ (s.m_60803_() ? " signal " + s.m_60746_(level(), p, Direction.UP) : ""));
				}
				case "time" -> {
					if (!a[1].equals("set"))
						throw new IllegalArgumentException("usage: time set N");
					level().m_8615_(Long.parseLong(a[2]));
				}
				case "weather" -> {
					switch (a[1]) {
						case "clear" -> level().m_8606_(6000, 0, false, false);
						case "rain" -> level().m_8606_(0, 6000, true, false);
						case "thunder" -> level().m_8606_(0, 6000, true, true);
						default -> throw new IllegalArgumentException("usage: weather clear|rain|thunder");
					}
				}
				case "gamerule" -> {
					if (!level().m_46469_().set(a[1], a[2]))
						throw new IllegalArgumentException("unknown game rule: " + a[1]);
				}
				case "advancement" -> {
					Advancement adv = server.m_129889_().m_136041_(new ResourceLocation(a[2]));
					if (adv == null)
						throw new IllegalArgumentException("unknown advancement: " + a[2]);
					AdvancementProgress progress = actor.m_8960_().m_135996_(adv);
					if (a[1].equals("grant"))
						for (String c : progress.m_8219_())
							actor.m_8960_().m_135988_(adv, c);
					else if (a[1].equals("revoke"))
						for (String c : adv.getCriteriaNames())
							actor.m_8960_().m_135998_(adv, c);
					else
						throw new IllegalArgumentException("usage: advancement grant|revoke ID");
				}
				case "tp" -> actor.m_7678_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]),
						a.length > 4 ? Float.parseFloat(a[4]) : actor.m_146908_(), a.length > 5 ? Float.parseFloat(a[5]) : actor.m_146909_());
				case "health" -> actor.m_21153_(Float.parseFloat(a[1]));
				case "sneak" -> actor.m_20260_(a[1].equals("on"));
				case "use" -> {
					// as the client does: the off hand's item when the main hand's does nothing
					if (!actor.m_21205_().m_41720_().m_7203_(level(), actor, InteractionHand.MAIN_HAND).m_19089_().m_19077_())
						actor.m_21206_().m_41720_().m_7203_(level(), actor, InteractionHand.OFF_HAND);
				}
				case "swap" -> {
					ItemStack off = actor.m_21206_();
					actor.m_21008_(InteractionHand.OFF_HAND, actor.m_21205_());
					actor.m_21008_(InteractionHand.MAIN_HAND, off);
				}
				case "useon" -> useOn(blockPos(a, 1));
				case "break" -> {
					BlockPos p = blockPos(a, 1);
					BlockState state = level().m_8055_(p);
					if (state.m_60795_())
						throw new IllegalArgumentException("nothing to break at " + a[1] + " " + a[2] + " " + a[3]);
					server.runAction(() -> {
						if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level(), p, state, actor)))
							level().m_46953_(p, false, actor);
					});
				}
				case "place" -> place(blockPos(a, 1), registered(ForgeRegistries.BLOCKS, a[4], "block"));
				case "attack" -> targets(a[1]).forEach(actor::m_5706_);
				case "render" -> Minecraft.renderAll(a.length > 1 && a[1].equals("poses")).forEach(Main::print);
				case "screen" -> Minecraft.describeScreen().forEach(Main::print);
				case "tab" -> {
					ResourceLocation id = new ResourceLocation(a[1]);
					CreativeModeTab tab = tabs.get(ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_279569_, id));
					if (tab == null)
						throw new IllegalArgumentException("unknown creative tab: " + a[1]);
					for (ItemStack s : tab.displayItems)
						print("[tab] " + id + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_()));
				}
				default -> print("error: unknown command: " + line.trim());
			}
		} catch (RuntimeException e) {
			if (!(e instanceof IllegalArgumentException || e instanceof IndexOutOfBoundsException))
				e.printStackTrace();
			print("error: " + (e instanceof ArrayIndexOutOfBoundsException ? "missing argument: " + line.trim() : e.getMessage() != null ? e.getMessage() : e.toString()));
		}
	}

	/** The player who acts next (player NAME). */
	public ServerPlayer actor() {
		return actor;
	}

	private ServerLevel level() {
		return actor != null ? (ServerLevel) actor.m_9236_() : server.m_129783_();
	}

	private ServerPlayer login(String name, Set<String> looks) {
		if (server.m_6846_().m_11255_(name) != null)
			throw new IllegalArgumentException("already logged in: " + name);
		ServerLevel level = server.m_129783_();
		ServerPlayer p = new ServerPlayer(server, level, name);
		p.m_7678_(0.5, 64, 0.5, 0, 0);
		Minecraft.setSkin(name, looks.contains("slim"), looks.contains("cape"));
		level.addNewPlayer(p);
		print("[login] " + name);
		server.m_6846_().m_11261_(p);
		return p;
	}

	private void logout(ServerPlayer p) {
		print("[logout] " + p.m_6302_());
		server.m_6846_().m_11286_(p);
		((ServerLevel) p.m_9236_()).removePlayer(p);
		if (actor == p)
			actor = server.m_6846_().m_11314_().isEmpty() ? null : server.m_6846_().m_11314_().get(0);
	}

	/** Right click on the top face of a block: the Forge event, then the block (unless sneaking with an item), then the item. */
	private void useOn(BlockPos pos) {
		// The game skips the block's reaction when the player sneaks holding an item in either
		// hand; here only the main hand counts, and the off hand is never tried.
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(actor, InteractionHand.MAIN_HAND, pos, hit)))
			return;
		BlockState state = level().m_8055_(pos);
		ItemStack stack = actor.m_21205_();
		if (!(actor.m_6144_() && !stack.m_41619_()) && state.m_60734_().m_6227_(state, level(), pos, actor, InteractionHand.MAIN_HAND, hit).m_19077_())
			return;
		if (!stack.m_41619_())
			stack.m_41720_().m_6225_(new UseOnContext(level(), actor, InteractionHand.MAIN_HAND, stack, pos, Direction.UP));
	}

	/** The player places a block: it is set, then EntityPlaceEvent is posted; canceled, the old block comes back. */
	private void place(BlockPos pos, Block block) {
		net.minecraftforge.common.util.BlockSnapshot snapshot = net.minecraftforge.common.util.BlockSnapshot.create(level().m_46472_(), level(), pos);
		level().m_46597_(pos, block.m_49966_());
		if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.EntityPlaceEvent(snapshot, level().m_8055_(pos.m_7495_()), actor)))
			level().m_46597_(pos, snapshot.getReplacedBlock());
	}

	private ServerPlayer player(String name) {
		ServerPlayer p = server.m_6846_().m_11255_(name);
		if (p == null)
			throw new IllegalArgumentException("no player: " + name);
		return p;
	}

	/** A player name, an entity id number, or an entity type id (all of that type); none is an error. */
	private List<Entity> targets(String what) {
		List<Entity> r = new ArrayList<>();
		ServerPlayer p = server.m_6846_().m_11255_(what);
		if (p != null)
			return List.of(p);
		for (Entity e : level().m_8583_()) {
			if (e.m_146910_())
				continue;
			if (what.matches("\\d+") ? e.m_19879_() == Integer.parseInt(what) : new ResourceLocation(what).equals(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())))
				r.add(e);
		}
		if (r.isEmpty())
			throw new IllegalArgumentException("no entity: " + what);
		return r;
	}

	private static <T> T registered(net.minecraftforge.registries.IForgeRegistry<T> registry, String id, String what) {
		ResourceLocation rl = new ResourceLocation(id);
		if (!registry.containsKey(rl))
			throw new IllegalArgumentException("unknown " + what + ": " + id);
		return registry.getValue(rl);
	}

	private static BlockPos blockPos(String[] a, int i) {
		return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	private static String pos(Entity e) {
		return String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_());
	}

	/** The held item's hover text below its name, as the client shows it: " hover LINE | LINE". */
	private static String hover(ServerPlayer p) {
		List<String> lines = new ArrayList<>();
		if (!p.m_21205_().m_41619_())
			for (net.minecraft.network.chat.Component c : p.m_21205_().m_41651_(p, TooltipFlag.f_256752_))
				lines.add(c.getString());
		return lines.size() < 2 ? "" : " hover " + String.join(" | ", lines.subList(1, lines.size()));
	}

	private static String stack(ItemStack s) {
		return s.m_41619_() ? "nothing" : s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_());
	}
}
