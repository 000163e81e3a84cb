// Stand-in for Minecraft's LevelReader, here only the brightness it reads.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader {
    int m_45517_(LightLayer layer, BlockPos pos);
}
