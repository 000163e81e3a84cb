/*
 * Target goal for a Monster that picks the nearest player using fixed conditions built once with a
 * range of 64. Both the start check and the search override the superclass with the same level
 * query, made from the mob's own coordinates. The target check accepts any non-null target for
 * which m_6084_ returns true, with no line-of-sight test.
 */
package net.Jalnemex.hard_zombie.event;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class WallhackTargetGoal extends NearestAttackableTargetGoal<Player> {

    // 创建一个特殊的目标选择条件，忽视视线遮挡
    private static final TargetingConditions WALLHACK_CONDITIONS =
            TargetingConditions.m_148352_()
                    .m_148355_()
                    .m_26883_(64.0);

    public WallhackTargetGoal(Monster mob) {
        super(mob, Player.class, 10, true, false, null);
    }

    @Override
    public boolean m_8036_() {
        // 重写目标选择逻辑以穿透方块
        this.f_26050_ = this.f_26135_.m_9236_().m_45949_(
                WALLHACK_CONDITIONS,
                this.f_26135_,
                this.f_26135_.m_20185_(),
                this.f_26135_.m_20188_(),
                this.f_26135_.m_20189_()
        );
        return this.f_26050_ != null;
    }

    @Override
    protected void m_26073_() {
        // 重写目标搜索方法以穿透方块
        this.f_26050_ = this.f_26135_.m_9236_().m_45949_(
                WALLHACK_CONDITIONS,
                this.f_26135_,
                this.f_26135_.m_20185_(),
                this.f_26135_.m_20188_(),
                this.f_26135_.m_20189_()
        );
    }

    @Override
    protected boolean m_26150_(@Nullable LivingEntity potentialTarget, TargetingConditions targetPredicate) {
        // 跳过 canSee 检查以穿透方块
        return potentialTarget != null && potentialTarget.m_6084_();
    }
}
