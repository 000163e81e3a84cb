/*
 * Drives the mod's consumable items, death and respawn handling and spawner drops against a fresh
 * Game for each test, reading the player's persistent data, attribute values, chat message keys
 * and dropped entities.
 */
package net.Jalnemex.hard_zombie;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;

import net.Jalnemex.hard_zombie.event.GlobalDifficulty;
import net.Jalnemex.hard_zombie.event.LevelData;
import net.Jalnemex.hard_zombie.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerTest {
    @TempDir
    Path dir;
    Game game;
    ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        game = new Game(dir);
        player = game.player;
    }

    /** Uses one item; checks the result, the count left and the last message key. */
    private void use(RegistryObject<Item> item, InteractionResult result, int left, String message) {
        // A new stack of one replaces whatever hands[0] held, and the item's use method is called
        // directly with the server level.
        player.hands[0] = new ItemStack(item.get());
        var holder = item.get().m_7203_(game.level, player, InteractionHand.MAIN_HAND);
        assertEquals(List.of(result, left), List.of(holder.result(), holder.object().count));
        if (message != null) assertEquals(message, player.messages.get(player.messages.size() - 1).key);
    }

    private static List<Double> boosts(ServerPlayer p) {
        // Stored boosts come first and then the player's three values, in the order the assertions
        // list them.
        return List.of(p.getPersistentData().m_128459_("health_boost_amount"), p.getPersistentData().m_128459_("attack_damage_boost"),
                (double) p.m_21233_(), (double) p.m_21223_(), p.m_21051_(Attributes.f_22281_).m_22135_());
    }

    @Test
    void healthHeartAndFistAddUpToTheirLimits() {
        // One heart and one fist set the stored boosts to 2 and 1 and raise the maximum to 22
        // while current health stays 20; the heart sends no message.
        use(ModItems.HEALTH_HEART, InteractionResult.CONSUME, 0, null);
        use(ModItems.FIST, InteractionResult.CONSUME, 0, "message.fist_item.attack_boost");
        assertEquals(List.of(2.0, 1.0, 22.0, 20.0, 3.0), boosts(player));

        // With the default config, a stored health boost of 20 already refuses the heart and an
        // attack boost of 10 refuses the fist, and each stack keeps its one item.
        player.getPersistentData().m_128347_("health_boost_amount", 20);
        use(ModItems.HEALTH_HEART, InteractionResult.FAIL, 1, "message.heart_item.max_health");
        player.getPersistentData().m_128347_("attack_damage_boost", 10);
        use(ModItems.FIST, InteractionResult.FAIL, 1, "message.fist_item.max_attack");
    }

    private void rolls(float chance, int amount) {
        // Every float draw returns chance and every bounded int draw returns amount, whatever the
        // bound, so the heart's outcome is fixed.
        game.level.random = new RandomSource() {
            @Override
            public float m_188501_() {
                return chance;
            }

            @Override
            public int m_188503_(int bound) {
                return amount;
            }
        };
    }

    @Test
    void difficultyHeartMovesBy0Or1AndIsRefusedAtTheMaxAndAtOrBelowPointNine() {
        rolls(0.39f, 1);
        // Used on a client-side level, the heart leaves the difficulty at 1.
        Level client = new Level(true);
        client.random = game.level.random;
        ModItems.DIFFICULTY_HEART.get().m_7203_(client, player, InteractionHand.MAIN_HAND);
        assertEquals("1", GlobalDifficulty.ZOMBIE_DIFFICULTY.toString());
        // A roll of 0.39 with amount 1 raises the difficulty to 2 and the level data saves it;
        // 0.41 lowers it by 1 and amount 0 leaves it alone, so the float roll picks the direction,
        // with a cut between 0.39 and 0.41.
        use(ModItems.DIFFICULTY_HEART, InteractionResult.CONSUME, 0, "message.difficulty.+");
        assertEquals("2", LevelData.get(game.level).getZombieDifficulty().toString());
        rolls(0.41f, 1);
        use(ModItems.DIFFICULTY_HEART, InteractionResult.CONSUME, 0, "message.difficulty.-");
        rolls(0.41f, 0);
        use(ModItems.DIFFICULTY_HEART, InteractionResult.CONSUME, 0, "message.difficulty.0");
        assertEquals("1", GlobalDifficulty.ZOMBIE_DIFFICULTY.toString());

        // At 10, the default ZombieDifficultyMax, the heart is refused and the stack keeps its
        // item.
        GlobalDifficulty.ZOMBIE_DIFFICULTY = BigDecimal.TEN;
        rolls(0.1f, 1);
        use(ModItems.DIFFICULTY_HEART, InteractionResult.FAIL, 1, null);
        // At 0.9 it is refused even with amount 1, and the value stays 0.9.
        GlobalDifficulty.ZOMBIE_DIFFICULTY = new BigDecimal("0.9");
        rolls(0.9f, 1);
        use(ModItems.DIFFICULTY_HEART, InteractionResult.FAIL, 1, null);
        assertEquals("0.9", GlobalDifficulty.ZOMBIE_DIFFICULTY.toString());
    }

    @Test
    void deathLowersTheHealthBoostDropsAHeartAndRespawnReappliesBoth() {
        player.getPersistentData().m_128347_("health_boost_amount", 4);
        player.getPersistentData().m_128347_("attack_damage_boost", 2);
        // Dying lowers the stored health boost from 4 to 3 before any respawn.
        game.server.die(player);
        assertEquals(3, player.getPersistentData().m_128459_("health_boost_amount"));
        ServerPlayer respawned = game.server.respawn(player);
        game.tick(1);
        // The dropped heart is removed from the level's entities so the emptiness check below sees
        // only what the second death drops.
        assertSame(ModItems.HEALTH_HEART.get(), ((ItemEntity) game.level.entities.remove(0)).stack.item);
        // After the tick, the respawned player shows a health boost of 2, maximum and current
        // health of 22, and attack values of 2 and 4.
        assertEquals(List.of(2.0, 2.0, 22.0, 22.0, 4.0), boosts(respawned));

        // With the stored boost at 0, death drops no heart.
        respawned.getPersistentData().m_128347_("health_boost_amount", 0);
        game.server.die(respawned);
        game.tick(1);
        assertTrue(game.level.entities.isEmpty());
    }

    @Test
    void brokenSpawnerDropsShardsAtItsCentreOnlyInSurvivalWithoutSilkTouchAndWithBlockDrops() {
        player.hands[0] = new ItemStack(ModItems.FIST.get());
        Runnable breakSpawner = () -> game.server.breakBlock(player, new BlockPos(3, 4, 5), Blocks.f_50085_.m_49966_());
        // Creative mode, a silk-touch tool and game rule f_46136_ set false each stop the drop on
        // their own, and each case undoes the previous one before the next break.
        player.creative = true;
        breakSpawner.run();
        player.creative = false;
        player.hands[0].enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:silk_touch")), 1);
        breakSpawner.run();
        player.hands[0].enchantments.clear();
        game.level.m_46469_().values.put(GameRules.f_46136_, false);
        breakSpawner.run();
        assertTrue(game.level.entities.isEmpty());

        // Clearing the rule restores its default, so the drop finally appears.
        game.level.m_46469_().values.clear();
        breakSpawner.run();
        ItemEntity drop = (ItemEntity) game.level.entities.get(0);
        assertSame(ModItems.SHARD_DIFFICULTY_HEART.get(), drop.stack.item);
        // The count is random between 0 and 4 inclusive, so only the range is checked.
        assertTrue(drop.stack.count >= 0 && drop.stack.count <= 4);
        // The drop lands at the block's centre, 3.5, 4.5, 5.5, for a block at 3, 4, 5.
        assertEquals(List.of(3.5, 4.5, 5.5), List.of(drop.x, drop.y, drop.z));
    }
}
