// Stand-in for Minecraft's Entity: a position in a level, and Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    public double x, y, z;

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double m_20188_() {
        // A fixed player eye height for every entity, where Minecraft uses each entity's own.
        return y + 1.62;
    }

    /**
     * Empty: motion is not stored, unlike Minecraft.
     */
    public void m_20334_(double x, double y, double z) {
    }

    public RandomSource m_217043_() {
        return level.m_213780_();
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public void tick() {
    }
}
