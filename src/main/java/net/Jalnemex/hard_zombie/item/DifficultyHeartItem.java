package net.Jalnemex.hard_zombie.item;

import java.math.BigDecimal;

import net.Jalnemex.hard_zombie.Config;
import net.Jalnemex.hard_zombie.event.GlobalDifficulty;
import net.Jalnemex.hard_zombie.event.LevelData;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Item whose use randomly nudges the shared zombie difficulty up or down by 0 or 1 and stores it
 * in the overworld's saved data.
 */
public class DifficultyHeartItem extends Item {
    public DifficultyHeartItem(Properties properties) {
        super(properties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Short cooldown against repeated use
        player.m_36335_().m_41524_(this, 1);

        // Return success in client world; only the server rolls and changes the shared difficulty.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19090_(itemStack);
        }

        // Random number between 0 and 1
        RandomSource random = level.m_213780_();

        // 40% chance to increase difficulty
        if (random.m_188501_() <= 0.4) {
            // At or above the configured maximum no roll is applied and the item is kept; a 0 roll
            // would change nothing anyway.
            if (GlobalDifficulty.ZOMBIE_DIFFICULTY.compareTo(BigDecimal.valueOf(Config.ZombieDifficultyMax)) >= 0) {
                return InteractionResultHolder.m_19100_(itemStack);
            }
            // If true, increase difficulty by 0 or 1
            BigDecimal addedValue = new BigDecimal(random.m_188503_(2));
            // The field is reassigned, not mutated, because BigDecimal is immutable.
            GlobalDifficulty.ZOMBIE_DIFFICULTY = GlobalDifficulty.ZOMBIE_DIFFICULTY.add(addedValue);

            if (addedValue.compareTo(BigDecimal.ZERO) == 0) {
                // Add real-time action bar message
                player.m_5661_(Component.m_237115_("message.difficulty.0"), true);
            } else {
                // Add real-time action bar message
                player.m_5661_(Component.m_237115_("message.difficulty.+"), true);
            }
        } else {
            // If difficulty is less than or equal to 0.9, return fail to indicate item use failure
            if (GlobalDifficulty.ZOMBIE_DIFFICULTY.compareTo(new BigDecimal("0.9")) <= 0) {
                // Lowering stops at or below 0.9, so the value can still fall below 1 when it
                // starts between 0.9 and 1, for example 1.5 becomes 0.5.
                return InteractionResultHolder.m_19100_(itemStack);
            }

            // If false, decrease difficulty by 0 or 1
            int randomValue = random.m_188503_(2);
            BigDecimal subtractedValue = new BigDecimal(randomValue);
            GlobalDifficulty.ZOMBIE_DIFFICULTY = GlobalDifficulty.ZOMBIE_DIFFICULTY.subtract(subtractedValue);

            if (randomValue == 0) {
                // Add real-time action bar message
                player.m_5661_(Component.m_237115_("message.difficulty.0"), true);
            } else {
                // Add real-time action bar message
                player.m_5661_(Component.m_237115_("message.difficulty.-"), true);
            }
        }

        // Save difficulty to the overworld's saved data
        // Only the server gets here, as the client returned before the roll.
        MinecraftServer server = level.m_7654_();
        if (server != null) {
            // Difficulty is always saved to the overworld's data, whatever dimension the
            // player is in.
            LevelData levelData = LevelData.get(server.m_129783_());
            levelData.setZombieDifficulty(GlobalDifficulty.ZOMBIE_DIFFICULTY);
            // Marking dirty is needed, or the new value is not written when the world saves.
            levelData.m_77762_();
        }

        // Play sound and consume item only on server side
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11670_, SoundSource.PLAYERS, 1.0F, 1.0F);

        // One item is consumed even when the roll added or removed 0.
        itemStack.m_41774_(1);

        return InteractionResultHolder.m_19096_(itemStack);
    }
}
