// Stand-in for Forge's mod loader: constructs the mod, registers its subscribers, posts registry and config events; data generation.
package host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Loader {
    public final EventBus modBus = new EventBus();
    public final EventBus forgeBus = new EventBus();

    /** Loads the mod of the META-INF/mods.toml on the class path; configs come from gameDir/config. */
    public Loader(Path gameDir, boolean client) throws Exception {
        Path root = Path.of(Loader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        String modId = find(root.resolve("META-INF/mods.toml"), "modId\\s*=\\s*\"([^\"]+)\"");
        List<String> classNames = new ArrayList<>(), mixinPackages = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.toList()) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".mixins.json")) mixinPackages.add(find(file, "\"package\"\\s*:\\s*\"([^\"]+)\"") + ".");
                if (name.endsWith(".class")) classNames.add(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames) {
            if (mixinPackages.stream().noneMatch(name::startsWith)) classes.add(Class.forName(name, false, Loader.class.getClassLoader()));
        }
        Class<?> mod = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow();

        ModLoadingContext.get().configs.clear();
        new FMLJavaModLoadingContext(modBus);
        mod.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && c.getPackageName().startsWith(mod.getPackageName())
                    && (client || List.of(subscriber.value()).contains(Dist.DEDICATED_SERVER))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(c);
            }
        }
        // RegisterEvent is posted only for these three registries, whereas Forge posts one for
        // every registry.
        for (var key : List.of(ForgeRegistries.BLOCKS.getRegistryKey(), ForgeRegistries.ITEMS.getRegistryKey(), Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = gameDir.resolve("config/" + modId + "-" + config.type().name().toLowerCase() + ".toml");
            Map<String, String> lines = new HashMap<>();
            for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                String[] pair = line.split("=", 2);
                if (pair.length == 2) lines.put(pair[0].trim(), pair[1].trim());
            }
            // Values are plain key = value lines read with Integer.parseInt and are not checked
            // against their defineInRange bounds, whereas Forge's TOML config corrects an
            // out-of-range entry; a missing file gives the defaults and, unlike in Forge, is not
            // written out.
            config.spec().values.forEach((key, value) -> value.set(lines.containsKey(key) ? Integer.parseInt(lines.get(key)) : value.defaultValue));
            modBus.post(new ModConfigEvent.Loading(config));
        }
    }

    private static String find(Path file, String regex) throws Exception {
        Matcher m = Pattern.compile(regex).matcher(Files.readString(file));
        m.find();
        return m.group(1);
    }

    public DataGenerator runData(Path output) {
        DataGenerator generator = new DataGenerator(new PackOutput(output));
        modBus.post(new GatherDataEvent(generator));
        generator.providers.forEach(DataProvider::run);
        return generator;
    }
}
