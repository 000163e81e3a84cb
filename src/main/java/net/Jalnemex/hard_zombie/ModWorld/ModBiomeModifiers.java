/*
 * Creates one biome-modifier key and binds it, during data bootstrap, to a Forge modifier. The
 * modifier adds the power ore placed feature to every biome in one biome tag, at the
 * underground-ores generation step. registerKey builds the key in the "hard_zombie" namespace.
 * bootstrap reads the placed-feature and biome lookups from the context before registering.
 */
package net.Jalnemex.hard_zombie.ModWorld;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {
    public static final ResourceKey<BiomeModifier> ADD_POWER_ORE = registerKey("add_power_ore");

    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        var placedFeatures = context.m_255420_(Registries.f_256988_);
        var biomes = context.m_255420_(Registries.f_256952_);

        // The placed feature is wrapped in a one-element holder set because the modifier takes a
        // set of features. The biome set is the tag's contents, resolved through the lookup.
        context.m_255272_(ADD_POWER_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_), HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.POWER_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
    }

    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("hard_zombie",name));
    }
}
