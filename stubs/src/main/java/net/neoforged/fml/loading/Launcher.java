// Stand-in for the host's loader (NeoForge's FML and the game's start-up): boots the mod in this stand-in host,
// as NeoForge would with client and server in one process, and runs its data generation. Tests boot through it too.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.dries007.tfc.common.blockentities.CharcoalForgeBlockEntity;
import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.TFCComponents;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.component.heat.HeatDefinition;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.AlloyRecipe;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.dries007.tfc.util.data.FluidHeat;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.impl.WailaClientRegistration;

public final class Launcher {
    static {
        // The event bus logs through log4j's API; this host has no log4j implementation and logs to the console.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private static Launcher instance;

    public final String modId;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container;
    private final Path configDir = Path.of("config");
    private final List<String> loaded = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        if (args.length == 1 && args[0].equals("run")) {
            System.out.print(boot().describe());
        } else if (args.length == 2 && args[0].equals("data")) {
            boot().runData(Path.of(args[1])).forEach(name -> System.out.println("Ran data provider " + name));
        } else {
            System.err.println("Usage: run | data <output dir>");
            System.exit(2);
        }
    }

    /** Boots the mod once per process; later calls hand back the same host. */
    public static synchronized Launcher boot() {
        if (instance == null) instance = new Launcher();
        return instance;
    }

    private Launcher() {
        System.setProperty("java.awt.headless", "true");
        try {
            // The host's and TFC's own content registers as those classes load.
            for (Class<?> content : List.of(Items.class, Blocks.class, Fluids.class, TFCItems.class, TFCComponents.class, CharcoalForgeBlockEntity.class,
                    RecipeSerializer.class, TFCRecipeSerializers.class, MenuType.class, Capabilities.class, BlockCapabilities.class))
                Class.forName(content.getName(), true, content.getClassLoader());

            URL toml = resource("META-INF/neoforge.mods.toml");
            Config mods;
            try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
                mods = new TomlParser().parse(reader);
            }
            List<Config> entries = mods.get("mods");
            // Only the first [[mods]] entry is booted, while FML loads every mod the file lists.
            modId = entries.get(0).get("modId");
            container = new ModContainer(modId);
            List<Class<?>> classes = modClasses(toml);

            for (Class<?> cls : classes) {
                Mod mod = cls.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) construct(cls);
            }
            for (Class<?> cls : classes) {
                EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
                // The dists in value() are not checked, so every matching subscriber registers,
                // while FML registers one only on the dists it names.
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(cls);
            }
            for (Registry<?> registry : BuiltInRegistries.ORDER) modBus.post(new RegisterEvent(registry));
            modBus.post(new RegisterCapabilitiesEvent());
            Files.createDirectories(configDir);
            loadConfigs(false);
            FMLClientSetupEvent clientSetup = modBus.post(new FMLClientSetupEvent());
            clientSetup.runEnqueuedWork();
            modBus.post(new RegisterMenuScreensEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            for (Class<?> cls : classes)
                if (cls.isAnnotationPresent(WailaPlugin.class))
                    ((IWailaPlugin) cls.getDeclaredConstructor().newInstance()).registerClient(WailaClientRegistration.INSTANCE);
            loadData();
        } catch (Exception e) {
            throw new IllegalStateException("The mod failed to boot", e);
        }
    }

    private void construct(Class<?> cls) throws ReflectiveOperationException {
        // Only IEventBus and ModContainer parameters are filled, from the first public constructor
        // that needs nothing else, while FML can also pass the Dist.
        for (Constructor<?> constructor : cls.getConstructors()) {
            Object[] args = Stream.of(constructor.getParameterTypes())
                    .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : null).toArray();
            if (Stream.of(args).noneMatch(arg -> arg == null)) {
                constructor.newInstance(args);
                return;
            }
        }
        throw new IllegalStateException("No usable constructor on " + cls);
    }

    /** Reads (or first writes) each config file and posts ModConfigEvent, as on load or on reload. */
    public void loadConfigs(boolean reload) {
        for (ModConfig config : container.getConfigs()) {
            config.spec().load(configDir.resolve(config.getFileName()));
            modBus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    public Path configFile(ModConfig.Type type) {
        return configDir.resolve(container.getConfigs().stream().filter(config -> config.type() == type).findFirst().orElseThrow().getFileName());
    }

    /** Posts GatherDataEvent with server and client output into the folder and runs every provider. */
    public List<String> runData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, true, true));
        return generator.run();
    }

    /** Makes the client's screen for the player's open menu, on the menu the client builds through its type, and sizes it. */
    public Screen openScreen(ServerPlayer player) {
        Minecraft.getInstance().player = player;
        AbstractContainerMenu menu = player.containerMenu.getType().create(player.containerMenu.containerId, player.getInventory(), player.menuPos);
        Screen screen = MenuScreens.create(menu, player.getInventory(), player.menuTitle);
        screen.init(Minecraft.getInstance(), 320, 240);
        return screen;
    }

    /** Renders the screen with the pointer at a position, saves it as a PNG and returns the text it drew. */
    public List<String> saveScreenshot(Screen screen, int mouseX, int mouseY, Path png) throws IOException {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(screen.width, screen.height, BufferedImage.TYPE_INT_ARGB));
        screen.render(graphics, mouseX, mouseY, 0);
        Files.createDirectories(png.toAbsolutePath().getParent());
        ImageIO.write(graphics.image(), "png", png.toFile());
        return graphics.drawnText();
    }

    private static URL resource(String name) {
        URL url = Launcher.class.getClassLoader().getResource(name);
        if (url == null) throw new IllegalStateException("Not on the class path: " + name);
        return url;
    }

    /** The classes under the class path root that holds the mod's neoforge.mods.toml. */
    private static List<Class<?>> modClasses(URL toml) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        walk(toml.toURI(), "META-INF/neoforge.mods.toml", root -> {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString().replace('\\', '/');
                    // Nested classes, whose names hold $, are skipped, so annotations on them are
                    // never read, whereas FML scans every class.
                    if (name.endsWith(".class") && !name.contains("$"))
                        classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
                }
            }
        });
        return classes;
    }

    private interface RootVisitor {
        void visit(Path root) throws Exception;
    }

    /** Visits the class path root of a resource, in a folder or in a jar. */
    private static void walk(URI resource, String name, RootVisitor visitor) throws Exception {
        if (resource.getScheme().equals("jar")) {
            try (FileSystem jar = FileSystems.newFileSystem(resource, Map.of())) {
                visitor.visit(jar.getPath("/"));
            } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                visitor.visit(FileSystems.getFileSystem(resource).getPath("/"));
            }
        } else {
            Path path = Path.of(resource);
            for (int i = name.split("/").length; i > 0; i--) path = path.getParent();
            visitor.visit(path);
        }
    }

    /** Loads every class path data/ folder (tags, block loot, heating and alloy recipes, item and fluid heat) and the English lang files. */
    private void loadData() throws Exception {
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("data"))) {
            walk(url.toURI(), "data", root -> {
                try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator)
                        loadDataFile(root.resolve("data").relativize(file).toString().replace('\\', '/'), file);
                }
            });
        }
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("assets"))) {
            walk(url.toURI(), "assets", root -> {
                try (Stream<Path> namespaces = Files.list(root.resolve("assets"))) {
                    for (Path namespace : (Iterable<Path>) namespaces::iterator) {
                        // Only en_us is loaded, while the game layers the selected language over
                        // en_us.
                        Path lang = namespace.resolve("lang/en_us.json");
                        if (!Files.exists(lang)) continue;
                        Map<String, String> entries = new java.util.HashMap<>();
                        parse(lang).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                        Language.load(entries);
                        loaded.add("lang " + namespace.getFileName().toString().replace("/", "") + ":en_us");
                    }
                }
            });
        }
    }

    private void loadDataFile(String relative, Path file) throws IOException {
        int slash = relative.indexOf('/');
        String path = relative.substring(slash + 1, relative.length() - ".json".length());
        // Only these folders are read and everything else under data/ is skipped, unlike the
        // game's data pack loading.
        String kind = Stream.of("tags/block/", "tags/item/", "loot_table/blocks/", "recipe/", "tfc/item_heat/", "tfc/fluid_heat/")
                .filter(path::startsWith).findFirst().orElse(null);
        if (kind == null) return;
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(relative.substring(0, slash), path.substring(kind.length()));
        JsonObject json = parse(file).getAsJsonObject();
        switch (kind) {
            case "tags/block/" -> TagLoader.load("block", id, json);
            case "tags/item/" -> TagLoader.load("item", id, json);
            case "loot_table/blocks/" -> LootTable.load(id, json);
            case "recipe/" -> {
                kind = json.get("type").getAsString() + " recipe";
                if (kind.startsWith("tfc:heating")) HeatingRecipe.LOADED.add(HeatingRecipe.CODEC.decode(json));
                else if (kind.startsWith("tfc:alloy")) AlloyRecipe.LOADED.add(alloy(json));
                else return; // this host does no crafting
            }
            case "tfc/item_heat/" -> HeatCapability.register(HeatDefinition.CODEC.decode(json));
            default -> FluidHeat.register(new FluidHeat(fluid(json.get("fluid").getAsString()), json.get("melt_temperature").getAsFloat(), json.get("specific_heat").getAsFloat()));
        }
        loaded.add(kind.replace('/', ' ').trim() + " " + id);
    }

    private static AlloyRecipe alloy(JsonObject json) {
        Map<Fluid, float[]> ranges = new java.util.LinkedHashMap<>();
        for (JsonElement content : json.getAsJsonArray("contents")) {
            JsonObject c = content.getAsJsonObject();
            ranges.put(fluid(c.get("fluid").getAsString()), new float[] {c.get("min").getAsFloat(), c.get("max").getAsFloat()});
        }
        return new AlloyRecipe(ranges, fluid(json.get("result").getAsString()));
    }

    private static Fluid fluid(String id) {
        Fluid fluid = BuiltInRegistries.FLUID.get(ResourceLocation.parse(id));
        if (fluid == null) throw new IllegalStateException("Unknown fluid " + id);
        return fluid;
    }

    private static JsonElement parse(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** What was registered and loaded, one line each. */
    public String describe() throws IOException {
        StringBuilder out = new StringBuilder();
        for (Registry<?> registry : BuiltInRegistries.ORDER)
            for (var entry : registry.entrySet())
                if (entry.getKey().getNamespace().equals(modId))
                    out.append(registry.key().location().getPath()).append(' ').append(entry.getKey()).append('\n');
        for (var entry : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            if (!entry.getKey().getNamespace().equals(modId)) continue;
            CreativeModeTab tab = entry.getValue();
            out.append("creative tab ").append(entry.getKey()).append(" \"").append(tab.getDisplayName().getString())
                    .append("\" icon ").append(tab.getIconItem().getItem()).append(':');
            for (ItemStack stack : tab.getDisplayItems()) out.append(' ').append(stack.getItem());
            out.append('\n');
        }
        for (var entry : BuiltInRegistries.BLOCK_ENTITY_TYPE.entrySet()) {
            if (!entry.getKey().getNamespace().equals(modId)) continue;
            out.append("capabilities of ").append(entry.getKey()).append(':');
            for (BlockCapability<?, ?> capability : BlockCapability.ALL)
                if (capability.isRegistered(entry.getValue())) out.append(' ').append(capability.name());
            out.append('\n');
        }
        for (ModConfig config : container.getConfigs()) {
            try (FileConfig file = FileConfig.of(configDir.resolve(config.getFileName()))) {
                file.load();
                file.valueMap().forEach((key, value) -> out.append("config ").append(config.getFileName()).append(' ').append(key).append(" = ").append(value).append('\n'));
            }
        }
        MenuScreens.SCREENS.forEach((type, screen) -> out.append("screen for menu ").append(type).append('\n'));
        PayloadRegistrar.TO_SERVER.keySet().forEach(id -> out.append("payload to server ").append(id).append('\n'));
        WailaClientRegistration.INSTANCE.blockProviders.forEach((block, providers) -> providers.forEach(provider ->
                out.append("jade provider ").append(provider.getUid()).append(" for ").append(block.getSimpleName()).append('\n')));
        loaded.forEach(line -> out.append("loaded ").append(line).append('\n'));
        return out.toString();
    }
}
