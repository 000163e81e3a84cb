/*
 * Builds one registry set from three bootstrap methods and hands it to Forge's built-in datapack
 * provider. The provider is added during the data-gathering event on the mod bus, and it runs only
 * when that event includes server data.
 */
package net.Jalnemex.hard_zombie.ModWorld;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Generates the power ore's features and biome modifier, in that order, as each looks up the one before.
 */
@Mod.EventBusSubscriber(modid = "hard_zombie", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModWorldGenProvider extends DatapackBuiltinEntriesProvider {
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
            .m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap);

    public ModWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The namespace set limits output to entries whose ids use hard_zombie, so entries from
        // other namespaces that are visible through the lookup are not written.
        super(output, registries, BUILDER, Set.of("hard_zombie"));
    }

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // ModTest takes this provider as the generator's first one and reads the biome modifier
        // entry from it.
        generator.addProvider(event.includeServer(), new ModWorldGenProvider(generator.getPackOutput(), event.getLookupProvider()));
    }
}
