// Stand-in for Minecraft's Monster, with short vanilla spawn and pathing rules.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends Mob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        // Spawns only where sky and block light are both zero, with no roll; Minecraft compares
        // with random limits.
        return Math.max(level.m_45517_(LightLayer.SKY, pos), level.m_45517_(LightLayer.BLOCK, pos)) == 0;
    }

    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return isDarkEnoughToSpawn(level, pos, random);
    }

    public float getWalkTargetValue(BlockPos pos, LevelReader level) {
        return -level.m_45517_(LightLayer.BLOCK, pos);
    }
}
