/*
 * Stores the zombie difficulty as saved data, writing the BigDecimal as its decimal string under
 * the "zombieDifficulty" key. get fetches or creates the instance from the server level's data
 * storage by NAME. It uses load for existing data and the no-argument constructor otherwise. The
 * setter marks the data dirty so it is written on the next save.
 */
package net.Jalnemex.hard_zombie.event;

import java.math.BigDecimal;

import net.Jalnemex.hard_zombie.Config;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class LevelData extends SavedData {
    private static final String NAME = "hard_zombie_level_data";
    /**
     * This default is kept by new instances and by loads where the key is missing.
     */
    private BigDecimal zombieDifficulty = new BigDecimal(Config.ZombieDifficultyMin);

    // 获取僵尸难度值
    public BigDecimal getZombieDifficulty() {
        return this.zombieDifficulty;
    }

    // 设置僵尸难度值
    public void setZombieDifficulty(BigDecimal value) {
        this.zombieDifficulty = value;
        this.m_77762_(); // 重要：标记数据已更改
    }

    // 获取存储实例
    public static LevelData get(Level level) {
        // Client levels are rejected, because only a server level can be cast below and provide
        // the data storage.
        if (level.m_5776_()) {
            throw new RuntimeException("Don't access this client-side!");
        }
        ServerLevel serverLevel = (ServerLevel) level;
        DimensionDataStorage storage = serverLevel.m_8895_();
        return storage.m_164861_(LevelData::load, LevelData::new, NAME);
    }

    // 从NBT加载数据
    public static LevelData load(CompoundTag nbt) {
        LevelData data = new LevelData();
        // A missing key keeps the default minimum. A string that BigDecimal cannot parse also
        // falls back to the minimum instead of failing the load.
        if (nbt.m_128441_("zombieDifficulty")) {
            try {
                data.zombieDifficulty = new BigDecimal(nbt.m_128461_("zombieDifficulty"));
            } catch (NumberFormatException e) {
                data.zombieDifficulty = new BigDecimal(Config.ZombieDifficultyMin);
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        // Storing toString keeps the exact value and scale, so 1.20 loads back as 1.20.
        nbt.m_128359_("zombieDifficulty", zombieDifficulty.toString());
        return nbt;
    }
}
