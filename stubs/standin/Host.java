// The stand-in host's start, not Forge or the game: it loads the mod as Forge would (constructs the @Mod class,
// registers its @Mod.EventBusSubscriber classes, fires registration, common setup, attribute creation and, as a
// client, renderer registration and each item's client extensions, then builds the creative tabs) and serves as the
// server: levels and server ticks.
// Run with "client" to play a client.
package standin;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
	/** The vanilla sounds that the mod looks up by name. */
	private static final List<String> VANILLA_SOUNDS = List.of("entity.generic.hurt", "entity.generic.death", "block.beacon.power_select",
			"entity.ender_eye.death", "entity.arrow.shoot", "item.totem.use");
	private static Host host;

	public final String modId;
	public final Object mod;
	public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
	/** Each item's client extensions, as its initializeClient gave them. */
	public final Map<Item, IClientItemExtensions> itemExtensions = new LinkedHashMap<>();
	public final List<ServerLevel> levels = new ArrayList<>();
	private final List<Class<?>> clientSubscribers = new ArrayList<>();
	private boolean client;

	public static void main(String[] args) {
		Host host = start(Arrays.asList(args).contains("client"));
		System.out.println("Loaded mod " + host.modId + (host.client ? " as a client" : " as a server"));
		for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
			List<String> ids = registry.getKeys().stream().filter(id -> id.getNamespace().equals(host.modId)).map(Object::toString).toList();
			System.out.println(registry.getRegistryKey().location().m_135815_() + " (" + ids.size() + "): " + String.join(" ", ids));
		}
		for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
			System.out.println("tab " + ForgeRegistries.CREATIVE_MODE_TABS.getKey(tab) + ", title " + tab.getDisplayName().getString() + ", "
					+ tab.getDisplayItems().size() + " entries:");
			tab.getDisplayItems().forEach(stack -> System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
		}
		if (host.client)
			System.out.println("entity renderers: " + host.renderers.entityRenderers.size() + ", block entity renderers: "
					+ host.renderers.blockEntityRenderers.size() + ", items with a custom renderer: "
					+ host.itemExtensions.values().stream().filter(extensions -> extensions.getCustomRenderer() != null).count());
	}

	/** Loads the mod once per run; as a client, also its client part. */
	public static synchronized Host start(boolean client) {
		if (host == null)
			host = new Host();
		if (client && !host.client)
			host.startClient();
		return host;
	}

	private Host() {
		// Only these few vanilla sounds are registered here, while the game registers all of its
		// own.
		VANILLA_SOUNDS.forEach(name -> ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(name), SoundEvent.m_262824_(new ResourceLocation(name))));
		List<Class<?>> classes = modClasses();
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod class"));
		modId = modClass.getAnnotation(Mod.class).value();
		try {
			mod = modClass.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct " + modClass, e);
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber == null)
				continue;
			// The modid attribute is ignored, and a subscriber listing only DEDICATED_SERVER is
			// still registered when the host later runs as a client; Forge checks both the mod id
			// and the running side.
			if (!Arrays.asList(subscriber.value()).contains(Dist.DEDICATED_SERVER))
				clientSubscribers.add(type);
			else
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		ForgeRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.runEnqueuedWork();
		modBus.post(new EntityAttributeCreationEvent());
		// Tab contents are built once at load here; the game rebuilds them when the creative
		// screen needs them.
		ForgeRegistries.CREATIVE_MODE_TABS.getValues().forEach(CreativeModeTab::buildContents);
	}

	private void startClient() {
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : clientSubscribers) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		modBus.post(renderers);
		// Forge instead calls initializeClient from each item's constructor on a client, before
		// renderers are registered.
		ForgeRegistries.ITEMS.getValues().forEach(item -> item.initializeClient(extensions -> itemExtensions.put(item, extensions)));
		client = true;
	}

	/** The classes of each classpath folder that holds a META-INF/mods.toml, as Forge finds a mod's classes. */
	private static List<Class<?>> modClasses() {
		List<Class<?>> classes = new ArrayList<>();
		try {
			for (URL url : Collections.list(Host.class.getClassLoader().getResources("META-INF/mods.toml"))) {
				Path root = Paths.get(url.toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
						String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
						Class<?> type = Class.forName(name, false, Host.class.getClassLoader());
						if (type.isAnnotationPresent(Mod.class) || type.isAnnotationPresent(Mod.EventBusSubscriber.class))
							classes.add(type);
					}
				}
			}
		} catch (IOException | URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException("Cannot read the mod's classes", e);
		}
		return classes;
	}

	public ServerLevel newLevel() {
		ServerLevel level = new ServerLevel();
		levels.add(level);
		return level;
	}

	/** One server tick: ServerTickEvent START, every level's entities, ServerTickEvent END. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		levels.forEach(ServerLevel::tick);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}
}
