// Stand-in for Minecraft's NearestAttackableTargetGoal (and TargetGoal): the nearest player in range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob f_26135_;
    protected LivingEntity f_26050_;
    private final TargetingConditions conditions = TargetingConditions.m_148352_().m_26883_(16.0);

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        // Every argument but the mob is ignored; Minecraft honors the target class, selector and
        // sight check.
        this.f_26135_ = mob;
    }

    @Override
    public boolean m_8036_() {
        m_26073_();
        return f_26050_ != null;
    }

    protected void m_26073_() {
        f_26050_ = f_26135_.m_9236_().m_45949_(conditions, f_26135_, f_26135_.m_20185_(), f_26135_.m_20188_(), f_26135_.m_20189_());
    }

    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
        return target != null && conditions.test(f_26135_, target);
    }
}
