/*
 * Checks vanilla mobs as the mod alters them, each test on a fresh Game with the default config:
 * zombie values following GlobalDifficulty, two zombie methods forced to false, players found
 * through WallhackTargetGoal and by zombified piglins, the monster spawn lists of biomes, and the
 * light a monster needs to spawn.
 */
package net.Jalnemex.hard_zombie;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;

import net.Jalnemex.hard_zombie.event.GlobalDifficulty;
import net.Jalnemex.hard_zombie.event.WallhackTargetGoal;
import net.minecraft.core.BlockPos;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MixinTest {
    @TempDir
    Path dir;
    Game game;

    @BeforeEach
    void start() throws Exception {
        game = new Game(dir);
    }

    private static List<Double> stats(Zombie zombie) {
        // The last value is rounded to six decimals so floating-point error in the computed
        // attribute cannot break the exact list comparisons.
        return List.of((double) zombie.m_21233_(), (double) zombie.m_21223_(), zombie.m_21051_(Attributes.f_22281_).m_22135_(),
                Math.round(zombie.m_21051_(Attributes.f_22279_).m_22135_() * 1e6) / 1e6);
    }

    private static Goal goal(Zombie zombie, Class<?> type) {
        // The match is on the exact class, so subclasses are ignored; orElseThrow fails the test
        // when the goal is missing, and the goal must sit at priority 2.
        Goal goal = zombie.f_21346_.goals.keySet().stream().filter(g -> g.getClass() == type).findFirst().orElseThrow();
        assertEquals(2, zombie.f_21346_.goals.get(goal));
        return goal;
    }

    @Test
    void zombiesFollowTheDifficultyWithoutStackingAndFindPlayersWithin64Blocks() throws Exception {
        Zombie full = new Zombie(EntityType.f_20501_, game.level), hurt = new Zombie(EntityType.f_20501_, game.level);
        // The hurt zombie starts at 10 of 20, and after the rise to 3 it shows 15 of 30, so health
        // keeps its fraction of the maximum.
        hurt.m_21153_(10);
        game.level.m_7967_(full);
        game.level.m_7967_(hurt);
        GlobalDifficulty.ZOMBIE_DIFFICULTY = new BigDecimal(3);
        game.tick(2);
        assertEquals(List.of(30.0, 30.0, 9.0, 0.245), stats(full));
        assertEquals(15, hurt.m_21223_());
        // Dropping back to 1 gives the base values 20, 3 and 0.235, so the difficulty-3 bonuses
        // are replaced, not added on top.
        GlobalDifficulty.ZOMBIE_DIFFICULTY = BigDecimal.ONE;
        game.tick(1);
        assertEquals(List.of(20.0, 20.0, 3.0, 0.235), stats(full));

        // Setting the baby field directly still leaves m_6162_ false, so that check does not
        // follow the field.
        full.baby = true;
        assertFalse(full.m_6162_());
        // The method is not public, so it is reached by reflection.
        var sunSensitive = Zombie.class.getDeclaredMethod("m_5884_");
        sunSensitive.setAccessible(true);
        assertEquals(false, sunSensitive.invoke(full));

        Goal wallhack = goal(full, WallhackTargetGoal.class);
        // The goal can start for a player 60 blocks along x but not at 70, which matches the
        // 64-block reach in the test name.
        game.player.x = 60;
        assertTrue(wallhack.m_8036_());
        game.player.x = 70;
        assertFalse(wallhack.m_8036_());
    }

    @Test
    void zombifiedPiglinsTargetPlayersOnSight() {
        game.player.x = 5;
        // The piglin's NearestAttackableTargetGoal at priority 2 can start for a player 5 blocks
        // away without being provoked first.
        assertTrue(goal(new ZombifiedPiglin(EntityType.f_20531_, game.level), NearestAttackableTargetGoal.class).m_8036_());
    }

    @Test
    void onlyZombieKindsSpawnAndNoBlockLightIsDarkEnough() {
        MobSpawnSettings.Builder land = new MobSpawnSettings.Builder(), sea = new MobSpawnSettings.Builder();
        // Both lists get the same weights and group sizes, and only the boolean differs: land
        // holds just the three entries below, with weights 500, 100 and 5, while sea begins with
        // another type.
        BiomeDefaultFeatures.monsters(land, 95, 5, 100, false);
        BiomeDefaultFeatures.monsters(sea, 95, 5, 100, true);
        assertEquals(List.of(new SpawnerData(EntityType.f_20501_, 500, 1, 4), new SpawnerData(EntityType.f_20458_, 100, 1, 4),
                new SpawnerData(EntityType.f_20530_, 5, 1, 1)), land.spawners.get(MobCategory.MONSTER));
        assertEquals(EntityType.f_20562_, sea.spawners.get(MobCategory.MONSTER).get(0).type());

        BlockPos daylight = new BlockPos(0, 64, 0), lit = new BlockPos(1, 64, 0);
        // Each light entry holds two levels; 15 and 0 count as dark enough while 15 and 7 do not,
        // so the second level alone decides.
        game.level.light.put(daylight, new int[] {15, 0});
        game.level.light.put(lit, new int[] {15, 7});
        assertTrue(Monster.isDarkEnoughToSpawn(game.level, daylight, null));
        assertFalse(Monster.isDarkEnoughToSpawn(game.level, lit, null));
        // The same spot passes the monster spawn rules for the zombie type but not for f_20524_.
        assertTrue(Monster.checkMonsterSpawnRules(EntityType.f_20501_, game.level, MobSpawnType.NATURAL, daylight, null));
        assertFalse(Monster.checkMonsterSpawnRules(EntityType.f_20524_, game.level, MobSpawnType.NATURAL, daylight, null));
        assertEquals(0f, new Zombie(EntityType.f_20501_, game.level).getWalkTargetValue(lit, game.level));
    }
}
