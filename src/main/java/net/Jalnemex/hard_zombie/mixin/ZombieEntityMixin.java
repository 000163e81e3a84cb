/*
 * Scales zombies with the shared GlobalDifficulty value and adds a custom targeting goal. On each
 * server tick, updateZombieAttributes removes and re-adds fixed-UUID ADDITION modifiers for max
 * health, attack damage and movement speed. A difficulty change made elsewhere therefore reaches
 * live zombies on their next tick. Goal registration adds a WallhackTargetGoal, and two boolean
 * methods are overwritten to return false.
 */
package net.Jalnemex.hard_zombie.mixin;

import java.util.UUID;

import net.Jalnemex.hard_zombie.event.GlobalDifficulty;
import net.Jalnemex.hard_zombie.event.WallhackTargetGoal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Zombie.class)
public abstract class ZombieEntityMixin {
    /**
     * Fixed UUIDs let each tick remove exactly the modifier the previous tick added before it adds
     * the replacement.
     */
    private static final UUID DIFFICULTY_HEALTH_UUID = UUID.fromString("a3d7a5c1-1234-5678-9abc-def012345678");
    private static final UUID DIFFICULTY_DAMAGE_UUID = UUID.fromString("b4e8b6d2-2345-6789-0bcd-ef1234567890");
    private static final UUID DIFFICULTY_SPEED_UUID = UUID.fromString("c5f9a7d3-3456-7890-1cde-f23456789012");

    /**
     * The hook runs at the start of every tick, but only the server side recalculates attributes.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        Zombie zombie = (Zombie) (Object) this;
        if (!zombie.m_9236_().f_46443_) {
            updateZombieAttributes(zombie);
        }
    }

    // 注入 WallhackTargetGoal
    @Inject(method = "registerGoals", at = @At("HEAD"))
    protected void injectWallhackGoal(CallbackInfo ci) {
        Zombie monster = (Zombie) (Object) this;

        monster.f_21346_.m_262460_(goal -> false); // 不移除任何目标

        // 注册自定义的 WallhackTargetGoal，优先级为 2
        monster.f_21346_.m_25352_(2, new WallhackTargetGoal(monster));
    }

    /**
     * Recomputes all three bonuses from the current difficulty d. Health is d*10-20, damage is
     * d*3-3 and speed is d/200, and each is added only when positive. For example, d = 3 gives +10
     * health, +6 damage and +0.015 speed, while d = 2 gives no health bonus and +3 damage.
     */
    private void updateZombieAttributes(Zombie zombie) {
        double difficultyMultiplier = GlobalDifficulty.ZOMBIE_DIFFICULTY.doubleValue();

        // Health bonus: 10 * difficulty - 20
        AttributeInstance healthAttr = zombie.m_21051_(Attributes.f_22276_);
        if (healthAttr != null) {
            // 获取当前属性值
            double oldMaxHealth = healthAttr.m_22135_();
            // Both values are read before the old modifier is removed, so oldMaxHealth still
            // includes the previous tick's bonus. A health within 0.1 of it counts as full.
            double currentHealth = zombie.m_21223_();

            // 检查僵尸是否是满血状态（当前血量等于最大血量）
            boolean wasAtFullHealth = Math.abs(currentHealth - oldMaxHealth) < 0.1;

            // 移除之前的修改器
            healthAttr.m_22120_(DIFFICULTY_HEALTH_UUID);

            // 计算新的修改器
            double healthBonus = (10.0 * difficultyMultiplier) - 20.0;

            // 只有当增益值大于0时才添加修改器
            if (healthBonus > 0) {
                // Health is rescaled only in this positive branch. When the bonus is zero or less,
                // the modifier is simply removed and health is not rescaled.
                AttributeModifier healthModifier = new AttributeModifier(DIFFICULTY_HEALTH_UUID, "difficulty_health_boost", healthBonus, AttributeModifier.Operation.ADDITION);
                healthAttr.m_22125_(healthModifier);

                // 获取修改后的属性值
                double newMaxHealth = healthAttr.m_22135_();

                // 根据僵尸是否满血来处理血量
                if (wasAtFullHealth) {
                    // 如果原本是满血，则设置为新的最大血量
                    zombie.m_21153_((float) newMaxHealth);
                } else {
                    // 如果原本不是满血，则保持当前比例
                    double healthPercentage = currentHealth / oldMaxHealth;
                    // For example, 15 of 40 health with a new maximum of 50 gives 0.375 * 50 =
                    // 18.75. With an unchanged bonus, the old and new maximum match and health
                    // stays as it was.
                    double newHealth = newMaxHealth * healthPercentage;
                    zombie.m_21153_((float) newHealth);
                }
            }
        }

        // Damage bonus: 3 * difficulty - 3
        AttributeInstance damageAttr = zombie.m_21051_(Attributes.f_22281_);
        if (damageAttr != null) {
            // 移除之前的修改器
            damageAttr.m_22120_(DIFFICULTY_DAMAGE_UUID);

            // 计算新的修改器
            double damageBonus = (3.0 * difficultyMultiplier) - 3.0;

            // 只有当增益值大于0时才添加修改器
            if (damageBonus > 0) {
                AttributeModifier damageModifier = new AttributeModifier(DIFFICULTY_DAMAGE_UUID, "difficulty_damage_boost", damageBonus, AttributeModifier.Operation.ADDITION);

                damageAttr.m_22125_(damageModifier);
            }
        }

        // Speed boost based on difficulty
        AttributeInstance speedAttr = zombie.m_21051_(Attributes.f_22279_);
        // Any positive difficulty gives a positive bonus; a difficulty of 1 adds 0.005 to the
        // speed attribute.
        if (speedAttr != null) {
            // 移除之前的修改器
            speedAttr.m_22120_(DIFFICULTY_SPEED_UUID);

            // 计算新的修改器
            double speedBonus = difficultyMultiplier / 200.0;

            // 只有当增益值大于0时才添加修改器
            if (speedBonus > 0) {
                AttributeModifier speedModifier = new AttributeModifier(DIFFICULTY_SPEED_UUID, "difficulty_speed_boost", speedBonus, AttributeModifier.Operation.ADDITION);

                speedAttr.m_22125_(speedModifier);
            }
        }
    }

    // 原版判定始终返回 false
    @Overwrite
    public boolean m_6162_() {
        // The overwrite replaces the whole target body, so every caller receives false.
        return false;
    }

    // 原版判定始终返回 false
    @Overwrite
    protected boolean m_5884_() {
        // This method is replaced the same way and always returns false.
        return false;
    }
}
