/*
 * Registers one ore configured feature during data bootstrap. Two target rules each pair a
 * block-tag test with a power ore block's default state. The pair is wrapped in an ore
 * configuration of size 9. registerKey builds the key in the "hard_zombie" namespace. register
 * wraps a feature and its configuration into a ConfiguredFeature under that key.
 */
package net.Jalnemex.hard_zombie.ModWorld;

import java.util.List;

import net.Jalnemex.hard_zombie.registry.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?,?>> OVERWORLD_POWER_ORE_KEY = registerKey("power_ore");

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        RuleTest stoneReplaceables = new TagMatchTest(BlockTags.f_144266_);
        RuleTest deepslateReplaceables = new TagMatchTest(BlockTags.f_144267_);

        // stoneReplaceables is paired with POWER_ORE and deepslateReplaceables with
        // DEEPSLATE_POWER_ORE. Each target places its block only where its tag test matches.
        List<OreConfiguration.TargetBlockState> overworldPowerOres = List.of(OreConfiguration.m_161021_(stoneReplaceables, ModBlocks.POWER_ORE.get().m_49966_()),
                OreConfiguration.m_161021_(deepslateReplaceables, ModBlocks.DEEPSLATE_POWER_ORE.get().m_49966_()));

        // The 9 is the ore configuration's size argument, passed together with both targets.
        register(context, OVERWORLD_POWER_ORE_KEY, Feature.f_65731_, new OreConfiguration(overworldPowerOres,9));
    }

    /**
     * This is public, so other code can reuse the same key construction.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("hard_zombie", name));
    }

    /**
     * The generic bounds tie the configuration type to the feature's type, so a feature can only
     * be paired with a configuration it accepts, checked at compile time.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                        ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
