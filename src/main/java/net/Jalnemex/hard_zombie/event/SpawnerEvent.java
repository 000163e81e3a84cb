/*
 * Handles block-break events and drops a random stack of difficulty heart shards at the centre of
 * a broken spawner. The drop needs the player check, a game-rule check and the level-side check to
 * pass, and the held item must lack silk touch. spawnItem builds the item entity and adds it to
 * the level, drawing the count from GlobalDifficulty's shared Random.
 */
package net.Jalnemex.hard_zombie.event;

import net.Jalnemex.hard_zombie.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "hard_zombie", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpawnerEvent {

    @SubscribeEvent
    public static void onSpawnerBreak(BlockEvent.BreakEvent event) {
        // The cast assumes the event's level is a Level.
        Level level = (Level) event.getLevel();
        BlockState state = event.getState();

        // 检查被破坏的方块是否为刷怪笼
        if (state.m_60713_(Blocks.f_50085_)) {
            // 检查游戏规则是否允许掉落
            if (!event.getPlayer().m_7500_() &&
                    level.m_46469_().m_46207_(GameRules.f_46136_) &&
                    !level.m_5776_()) {

                // 检查是否使用精准采集
                boolean hasSilkTouch = event.getPlayer().m_21205_().getEnchantmentLevel(
                        ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:silk_touch"))) > 0;

                // 如果不是精准采集，则掉落难度之心碎片
                if (!hasSilkTouch) {
                    BlockPos pos = event.getPos();
                    spawnItem(level, pos);
                }
            }
        }
    }

    private static void spawnItem(Level level, BlockPos pos) {
        // nextInt(5) gives a count from 0 to 4, so a draw of 0 creates a stack with count zero.
        ItemEntity shardEntity = new ItemEntity(
                level,
                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                new ItemStack(ModItems.SHARD_DIFFICULTY_HEART.get(), GlobalDifficulty.random.nextInt(5))
        );

        // 设置默认拾取延迟
        shardEntity.m_32060_();

        level.m_7967_(shardEntity);
    }
}
