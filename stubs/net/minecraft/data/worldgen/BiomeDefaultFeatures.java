// Stand-in for Minecraft's BiomeDefaultFeatures; vanilla monsters cut to a skeleton entry.
package net.minecraft.data.worldgen;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class BiomeDefaultFeatures {
    public static void monsters(MobSpawnSettings.Builder builder, int zombieWeight, int zombieVillagerWeight, int skeletonWeight, boolean underwater) {
        // Only a skeleton entry is added; the zombie weights and underwater flag are ignored,
        // unlike vanilla.
        builder.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20524_, skeletonWeight, 4, 4));
    }
}
