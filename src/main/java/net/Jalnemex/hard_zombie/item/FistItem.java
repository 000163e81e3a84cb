/*
 * Consumable item that permanently raises a player's attack damage by one point per use, up to
 * Config.MaxAttackDamage. The running total lives in the player's persistent data under
 * ATTACK_DAMAGE_KEY and is mirrored by one ADDITION modifier with a fixed UUID, so each use
 * replaces the modifier instead of stacking another. The client only reports success, while the
 * server applies the boost, shrinks the stack and plays the sound. applySavedDamageBoost rebuilds
 * the modifier from the stored total for a ServerPlayer whose attribute does not carry it.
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

public class FistItem extends Item {
    /**
     * Removing by this fixed UUID before adding keeps at most one boost modifier on the attack
     * attribute at any time.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("b4e8b6d2-2345-6789-0bcd-ef1234567890");
    /**
     * The cumulative boost is stored as a double under this key in the player's persistent data.
     */
    public static final String ATTACK_DAMAGE_KEY = "attack_damage_boost";

    public FistItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Short cooldown against repeated use
        player.m_36335_().m_41524_(this, 1);

        // Check if attack damage is already at maximum
        if (getTotalAttackBoost(player) >= Config.MaxAttackDamage) {
            // This check runs before the client-side return, so both sides refuse the use and
            // leave the stack untouched.
            player.m_5661_(Component.m_237115_("message.fist_item.max_attack"), true);
            return InteractionResultHolder.m_19100_(itemStack);
        }

        // Return success in client world
        if (level.f_46443_) {
            // Nothing else happens on the client; the attribute change, consumption, sound and
            // message all happen only on the server branch below.
            return InteractionResultHolder.m_19090_(itemStack);
        }

        // Start using item animation
        player.m_6672_(hand);

        // Get server-side player for attribute manipulation
        ServerPlayer serverPlayer = (ServerPlayer) player;

        // Increase damage
        increaseAttackDamage(serverPlayer);

        // Consume item
        itemStack.m_41774_(1);

        // Play success sound
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11667_, SoundSource.PLAYERS, 1.0F, 1.0F);

        // Add real-time action bar message
        player.m_5661_(Component.m_237115_("message.fist_item.attack_boost"), true);

        return InteractionResultHolder.m_19096_(itemStack);
    }




    /**
     * Gives the stored total, or 0.0 when the key is absent, as it is before the first use.
     */
    private double getTotalAttackBoost(Player player) {
        CompoundTag persistentData = player.getPersistentData();
        if (persistentData.m_128441_(ATTACK_DAMAGE_KEY)) {
            return persistentData.m_128459_(ATTACK_DAMAGE_KEY);
        }
        return 0.0;
    }

    /**
     * Adds one point to the stored total and rebuilds the modifier at the new total. For example,
     * a stored 2.0 produces a 3.0 modifier and stores 3.0. It returns without change if the
     * attribute is missing or the total already meets the limit.
     */
    private void increaseAttackDamage(ServerPlayer player) {
        AttributeInstance attackDamageAttr = player.m_21051_(Attributes.f_22281_);
        if (attackDamageAttr != null) {
            CompoundTag persistentData = player.getPersistentData();
            double currentBoost = persistentData.m_128459_(ATTACK_DAMAGE_KEY);

            // Check against maximum limit
            if (currentBoost >= Config.MaxAttackDamage) {
                return;
            }

            // 移除现有的修改器（如果有）
            attackDamageAttr.m_22120_(ATTACK_DAMAGE_UUID);

            // 添加新的修改器（累加增益）
            AttributeModifier attackModifier = new AttributeModifier(
                    ATTACK_DAMAGE_UUID,
                    "custom_attack_boost",
                    currentBoost + 1.0,
                    AttributeModifier.Operation.ADDITION
            );
            // The modifier amount and the stored value are both currentBoost + 1.0, so the live
            // attribute and the saved number stay equal.
            attackDamageAttr.m_22125_(attackModifier);

            // Store persistently
            persistentData.m_128347_(ATTACK_DAMAGE_KEY, currentBoost + 1.0);
            
            // Re-apply the player's current health
            player.m_21153_(player.m_21223_());
        }
    }

    // 应用保存的伤害增益
    public static void applySavedDamageBoost(ServerPlayer player) {
        // Re-creates the modifier from the stored total. A missing key or a total of zero or less
        // leaves the attribute untouched. Because the old modifier is removed by UUID first,
        // repeated calls give the same result.
        CompoundTag persistentData = player.getPersistentData();
        if (persistentData.m_128441_(ATTACK_DAMAGE_KEY)) {
            double savedBoost = persistentData.m_128459_(ATTACK_DAMAGE_KEY);
            if (savedBoost > 0.0) {
                AttributeInstance attackDamageAttr = player.m_21051_(Attributes.f_22281_);
                if (attackDamageAttr != null) {
                    // 移除现有的修改器（如果有）
                    attackDamageAttr.m_22120_(ATTACK_DAMAGE_UUID);

                    // 应用保存的伤害增益
                    AttributeModifier attackModifier = new AttributeModifier(
                            ATTACK_DAMAGE_UUID,
                            "custom_attack_boost",
                            savedBoost,
                            AttributeModifier.Operation.ADDITION
                    );
                    attackDamageAttr.m_22125_(attackModifier);
                }
            }
        }
    }

}
