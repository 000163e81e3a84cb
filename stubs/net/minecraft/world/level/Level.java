// Stand-in for Minecraft's Level: entities, players, random source, game rules, light by position.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public class Level implements ServerLevelAccessor {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Player> players = new ArrayList<>();
    /** Sky and block light by position; a position not set is dark. */
    public final Map<BlockPos, int[]> light = new HashMap<>();
    public RandomSource random = new RandomSource();
    private final GameRules gameRules = new GameRules();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public MinecraftServer m_7654_() {
        // Always null here, whereas on the server side the game returns its running server.
        return null;
    }

    public boolean m_7967_(Entity entity) {
        return entity instanceof Player player ? players.add(player) : entities.add(entity);
    }

    /**
     * Does nothing; the game plays or broadcasts the sound.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public Player m_45949_(TargetingConditions conditions, LivingEntity source, double x, double y, double z) {
        return players.stream().filter(p -> conditions.test(source, p))
                .min(Comparator.comparingDouble(p -> p.distanceToSqr(x, y, z)))
                .orElse(null);
    }

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        return light.getOrDefault(pos, new int[2])[layer.ordinal()];
    }

    public void tick() {
        List.copyOf(entities).forEach(Entity::tick);
    }
}
