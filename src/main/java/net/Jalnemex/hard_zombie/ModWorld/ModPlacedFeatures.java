/*
 * Names the power ore's placed feature and, at data generation, binds that key to the configured
 * power ore plus its placement modifiers. ModWorldGenProvider runs this bootstrap right after the
 * configured-feature one, so the ore's key already resolves here.
 */
package net.Jalnemex.hard_zombie.ModWorld;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModPlacedFeatures {
    public static final ResourceKey<PlacedFeature> POWER_ORE_PLACED_KEY = registerKey("power_ore_placed");

    /**
     * Places the power ore vein 12 times per chunk, spread over the chunk square, evenly between y -64 and 80.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        var configuredFeatures = context.m_255420_(Registries.f_256911_);

        // Modifiers apply in list order, and the biome filter comes last, so positions are
        // counted, spread and given a height first, and then any whose biome does not list this
        // placed feature are dropped.
        context.m_255272_(POWER_ORE_PLACED_KEY, new PlacedFeature(configuredFeatures.m_255043_(ModConfiguredFeatures.OVERWORLD_POWER_ORE_KEY),
                List.of(CountPlacement.m_191628_(12), InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(80)), BiomeFilter.m_191561_())));
    }

    /**
     * The key belongs to the same registry that ModWorldGenProvider binds to this bootstrap, with
     * the id hard_zombie:<name>.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("hard_zombie", name));
    }
}
