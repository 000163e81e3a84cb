/*
 * Consumable item that permanently raises a player's maximum health by 2 points per use. The
 * cumulative bonus sits in the player's persistent data under HEALTH_BOOST_KEY and is mirrored by
 * one ADDITION modifier with a fixed UUID, which is replaced on every use. The bonus may grow only
 * while it is below Config.MaxHeartLimit minus 20, so the limit is read as total max health over a
 * 20-point base. applySavedHealthBoost re-creates the modifier from the stored value and refills
 * the player's health.
 */
package net.Jalnemex.hard_zombie.item;

import java.util.UUID;

import net.Jalnemex.hard_zombie.Config;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HealthHeartItem extends Item {
    /**
     * Removing by this UUID before each add keeps a single health modifier on the attribute.
     */
    private static final UUID HEALTH_BOOST_UUID = UUID.fromString("a3d7a5c1-1234-5678-9abc-def012345678");
    /**
     * The cumulative bonus in health points is stored as a double under this key.
     */
    public static final String HEALTH_BOOST_KEY = "health_boost_amount";

    public HealthHeartItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Short cooldown against repeated use
        player.m_36335_().m_41524_(this, 1);

        // Check if health is already at maximum
        if (getTotalHealthBoost(player) >= Config.MaxHeartLimit - 20.0) {
            // With a limit of 40, the allowed bonus is 40 - 20 = 20, so a stored 18.0 passes and
            // becomes 20.0 while a stored 20.0 fails here. The check runs on both sides, ahead of
            // the client return.
            player.m_5661_(Component.m_237115_("message.heart_item.max_health"), true);
            return InteractionResultHolder.m_19100_(itemStack);
        }

        // Return success in client world
        if (level.f_46443_) {
            // The client stops here with success; only the server changes the attribute, consumes
            // the item and plays the sound.
            return InteractionResultHolder.m_19090_(itemStack);
        }

        // Start using item animation
        player.m_6672_(hand);

        // Get server-side player for attribute manipulation
        ServerPlayer serverPlayer = (ServerPlayer) player;

        // Increase max health by 2 points (1 heart)
        increaseMaxHealth(serverPlayer);

        // Consume item
        itemStack.m_41774_(1);

        // Play sound
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_215675_, SoundSource.PLAYERS, 1.0F, 1.0F);

        return InteractionResultHolder.m_19096_(itemStack);
    }



    /**
     * Gives the stored bonus, or 0.0 when the key has never been written.
     */
    private double getTotalHealthBoost(Player player) {
        CompoundTag persistentData = player.getPersistentData();
        if (persistentData.m_128441_(HEALTH_BOOST_KEY)) {
            return persistentData.m_128459_(HEALTH_BOOST_KEY);
        }
        return 0.0;
    }

    /**
     * Adds 2.0 to the stored bonus and rebuilds the modifier at the new total, so a stored 4.0
     * gives a 6.0 modifier and stores 6.0. Current health is not changed here, only the maximum.
     */
    private void increaseMaxHealth(ServerPlayer player) {
        AttributeInstance maxHealthAttr = player.m_21051_(Attributes.f_22276_);
        if (maxHealthAttr != null) {
            // 每次增加2点最大血量（1颗心）
            CompoundTag persistentData = player.getPersistentData();
            double currentBoost = persistentData.m_128459_(HEALTH_BOOST_KEY);

            // 检查是否达到最大限制
            if (currentBoost >= Config.MaxHeartLimit - 20.0) {
                return;
            }

            // 移除现有的修改器（如果有）
            maxHealthAttr.m_22120_(HEALTH_BOOST_UUID);

            // 添加新的修改器（累加增益）
            AttributeModifier healthModifier = new AttributeModifier(
                    HEALTH_BOOST_UUID,
                    "custom_health_boost",
                    currentBoost + 2.0,
                    AttributeModifier.Operation.ADDITION
            );
            maxHealthAttr.m_22125_(healthModifier);

            // 持久化存储增益量
            persistentData.m_128347_(HEALTH_BOOST_KEY, currentBoost + 2.0);
        }
    }

    // 应用保存的血量增益
    public static void applySavedHealthBoost(ServerPlayer player) {
        // Re-creates the modifier when the stored bonus is above zero and then sets health to the
        // new maximum, so every call that applies the bonus also fully heals the player.
        CompoundTag persistentData = player.getPersistentData();
        if (persistentData.m_128441_(HEALTH_BOOST_KEY)) {
            double savedBoost = persistentData.m_128459_(HEALTH_BOOST_KEY);
            if (savedBoost > 0.0) {
                AttributeInstance maxHealthAttr = player.m_21051_(Attributes.f_22276_);
                if (maxHealthAttr != null) {
                    // 移除现有的修改器（如果有）
                    maxHealthAttr.m_22120_(HEALTH_BOOST_UUID);

                    // 应用保存的血量增益
                    AttributeModifier healthModifier = new AttributeModifier(
                            HEALTH_BOOST_UUID,
                            "custom_health_boost",
                            savedBoost,
                            AttributeModifier.Operation.ADDITION
                    );
                    maxHealthAttr.m_22125_(healthModifier);

                    // 设置当前生命值为最大值
                    player.m_21153_(player.m_21233_());
                }
            }
        }
    }

}
