/*
 * Replaces the monster spawn list that vanilla builds for biomes. The HEAD injection cancels the
 * original method, so only the three entries added here are registered in the MONSTER category.
 */
package net.Jalnemex.hard_zombie.mixin;

import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BiomeDefaultFeatures.class)
public class BiomeDefaultFeaturesMixin {
    @Inject(method = "monsters", at = @At("HEAD"), cancellable = true)
    private static void monsters(MobSpawnSettings.Builder builder, int zombieWeight, int zombieVillagerWeight, int skeletonWeight, boolean underwater, CallbackInfo ci) {
        // Cancelling first skips the whole original body; the entries added below make up the full
        // list.
        ci.cancel();
        // Weight 500, groups of 1 to 4; the underwater flag picks which of the two types is used.
        builder.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(underwater ? EntityType.f_20562_ : EntityType.f_20501_, 500, 1, 4));
        builder.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20458_, 100, 1, 4));
        // This entry keeps the weight passed in by the caller and always spawns singly.
        builder.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20530_, zombieVillagerWeight, 1, 1));
    }
}
