/*
 * Runs the mod through the host Loader and Game to check what gets registered and subscribed, how
 * the config is read, how the difficulty rises over time and is saved and restored, the order of
 * the creative tab, the HUD drawing and the generated ore placement.
 */
package net.Jalnemex.hard_zombie;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import host.Loader;
import net.Jalnemex.hard_zombie.ModWorld.ModBiomeModifiers;
import net.Jalnemex.hard_zombie.ModWorld.ModWorldGenProvider;
import net.Jalnemex.hard_zombie.event.GlobalDifficulty;
import net.Jalnemex.hard_zombie.event.LevelData;
import net.Jalnemex.hard_zombie.event.SpawnerEvent;
import net.Jalnemex.hard_zombie.registry.ModBlocks;
import net.Jalnemex.hard_zombie.registry.ModCreativeTab.ModCreativeModTabs;
import net.Jalnemex.hard_zombie.registry.ModItems;
import net.Jalnemex.hard_zombie.registry.PlayerEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.world.ForgeBiomeModifiers.AddFeaturesBiomeModifier;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModTest {
    @TempDir
    Path dir;

    private static Set<Class<?>> subscribers(EventBus bus) {
        // Each listener maps to the class that declares its method, so a class with several
        // handlers counts once.
        return bus.listeners.stream().map(l -> l.method().getDeclaringClass()).collect(Collectors.toSet());
    }

    private static List<Integer> config() {
        return List.of(Config.ZombieDifficultyMin, Config.ZombieDifficultyMax, Config.MinTime, Config.MaxTime, Config.MaxHeartLimit, Config.MaxAttackDamage);
    }

    @Test
    void loadingRegistersEverythingAndReadsTheConfig() throws Exception {
        Loader loader = new Loader(dir, false);
        // Eight items are the six listed in the tab test plus the two block items that ModBlocks
        // adds.
        assertEquals(List.of(8, 2), List.of(ForgeRegistries.ITEMS.entries.size(), ForgeRegistries.BLOCKS.entries.size()));
        assertSame(ModItems.FIST.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("hard_zombie:fist")));
        assertSame(ModBlocks.DEEPSLATE_POWER_ORE.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("hard_zombie:deepslate_power_ore")));
        assertEquals(Set.of(GlobalDifficulty.class, PlayerEvents.class, SpawnerEvent.class), subscribers(loader.forgeBus));
        // DeferredRegister shows up because attaching the three registers in HardZombie adds its
        // handlers to the mod bus.
        assertEquals(Set.of(Config.class, ModWorldGenProvider.class, DeferredRegister.class), subscribers(loader.modBus));
        // With no config file, every field takes its default.
        assertEquals(List.of(1, 10, 300, 600, 40, 10), config());

        Files.createDirectories(dir.resolve("config"));
        Files.write(dir.resolve("config/hard_zombie-common.toml"), List.of("ZombieDifficultyMin = 2", "ZombieDifficultyMax = 5",
                "MinTime = 3", "MaxTime = 4", "MaxHeartLimit = 30", "MaxAttackDamage = 6"));
        // A second Loader re-reads the file and overwrites the shared static fields.
        new Loader(dir, false);
        assertEquals(List.of(2, 5, 3, 4, 30, 6), config());
    }

    @Test
    void difficultyRisesByATenthEachIntervalUpToTheMaxAndSavesEachRise() throws Exception {
        // MinTime = MaxTime = 1 second makes every interval exactly 20 ticks.
        Game game = new Game(dir, "MinTime = 1", "MaxTime = 1", "ZombieDifficultyMax = 2");
        // Nineteen ticks leave the difficulty at 1, and the twentieth adds a tenth, to 1.1, which
        // the level data already holds.
        game.tick(19);
        assertEquals("1", GlobalDifficulty.ZOMBIE_DIFFICULTY.toString());
        game.tick(1);
        assertEquals(List.of("1.1", "1.1"), List.of(GlobalDifficulty.ZOMBIE_DIFFICULTY.toString(), LevelData.get(game.level).getZombieDifficulty().toString()));
        // Three hundred more ticks would allow fifteen more rises, but the value stops at
        // ZombieDifficultyMax, 2, after ten rises from 1.
        game.tick(300);
        assertEquals("2", GlobalDifficulty.ZOMBIE_DIFFICULTY.toString());
        game.server.stop();
        // Stopping the server writes the data file, where the value appears as 2.0 while the live
        // value prints as 2.
        assertEquals(List.of("zombieDifficulty=s2.0"), Files.readAllLines(dir.resolve("world/data/hard_zombie_level_data.dat")));
    }

    @Test
    void restartReadsTheSavedDifficultyAndANewWorldStartsAtTheMin() throws Exception {
        Game game = new Game(dir);
        // The value set here and saved at stop is what the next Game on the same dir starts from,
        // not the config minimum.
        LevelData.get(game.level).setZombieDifficulty(new BigDecimal("3.7"));
        game.server.stop();
        new Game(dir);
        assertEquals("3.7", GlobalDifficulty.ZOMBIE_DIFFICULTY.toString());
        // A new world folder has no saved data, so it starts at ZombieDifficultyMin, here 4.
        new Game(dir.resolve("other"), "ZombieDifficultyMin = 4");
        assertEquals("4", GlobalDifficulty.ZOMBIE_DIFFICULTY.toString());
    }

    @Test
    void creativeTabListsShardsThenItemsThenOres() throws Exception {
        new Loader(dir, false);
        var tab = ModCreativeModTabs.HardZombieTab.get();
        assertEquals("Hard Zombie", tab.title.getString());
        // The tab's icon is the health heart, and items are compared by type, not count.
        assertSame(ModItems.HEALTH_HEART.get(), tab.icon.get().item);
        assertEquals(List.of(ModItems.SHARD_HEALTH_HEART.get(), ModItems.SHARD_DIFFICULTY_HEART.get(), ModItems.SHARD_FIST.get(),
                ModItems.HEALTH_HEART.get(), ModItems.DIFFICULTY_HEART.get(), ModItems.FIST.get(), ModBlocks.POWER_ORE.get().m_5456_(),
                ModBlocks.DEEPSLATE_POWER_ORE.get().m_5456_()), tab.buildContents().stream().map(stack -> stack.item).toList());
    }

    @Test
    void hudDrawsFrameBarAndValueOverTheHotbarOnly() throws Exception {
        // Loading as a client adds the HUD subscriber; with the 240-pixel window, the 20-pixel
        // frame's top sits at y 220.
        Minecraft minecraft = new Minecraft(new Loader(dir, true).forgeBus);
        GlobalDifficulty.ZOMBIE_DIFFICULTY = new BigDecimal("2.5");
        assertEquals(List.of("blit hard_zombie:textures/gui/frame_gui.png at 1,220 size 64x20",
                "blit hard_zombie:textures/gui/bossbar_gui.png at 5,224 size 14x12", "text 2.5 at 23,226"), minecraft.renderFrame().drawn);
        GlobalDifficulty.ZOMBIE_DIFFICULTY = new BigDecimal("25");
        // At 25 the bar is 56 wide, four times its width at 2.5, although the difficulty is ten
        // times higher.
        assertEquals("blit hard_zombie:textures/gui/bossbar_gui.png at 5,224 size 56x12", minecraft.renderFrame().drawn.get(1));
    }

    @Test
    void dataGenerationAddsThePowerOreToOverworldBiomes() throws Exception {
        var provider = (DatapackBuiltinEntriesProvider) new Loader(dir, false).runData(dir).providers.get(0);
        // The modifier is read from the provider's entries by its key, so data generation must
        // have run before this lookup.
        var modifier = (AddFeaturesBiomeModifier) provider.entries.get(ModBiomeModifiers.ADD_POWER_ORE);
        // The modifier adds its feature to biomes of tag f_215817_ at the underground-ores step.
        assertEquals(List.of(BiomeTags.f_215817_, GenerationStep.Decoration.UNDERGROUND_ORES), List.of(modifier.biomes().tag(), modifier.step()));
        // The first placed feature's configured ore is the one keyed hard_zombie:power_ore.
        var feature = modifier.features().contents().get(0).value().feature();
        assertEquals("hard_zombie:power_ore", feature.key().location().toString());
        assertSame(Feature.f_65731_, feature.value().feature());
        OreConfiguration ore = (OreConfiguration) feature.value().config();
        // A vein size of 9; each target pairs a block tag with the ore state that replaces it, the
        // plain ore first and then the deepslate one.
        assertEquals(9, ore.size());
        assertEquals(List.of(BlockTags.f_144266_, ModBlocks.POWER_ORE.get().m_49966_(), BlockTags.f_144267_, ModBlocks.DEEPSLATE_POWER_ORE.get().m_49966_()),
                ore.targetStates().stream().flatMap(t -> Stream.of(((TagMatchTest) t.target()).tag(), t.state())).toList());
    }
}
