// Stand-in for Minecraft's TargetingConditions: a living target in range (no line of sight).
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private double range = -1;

    public static TargetingConditions m_148352_() {
        return new TargetingConditions();
    }

    public TargetingConditions m_148355_() {
        return this;
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public boolean test(LivingEntity attacker, LivingEntity target) {
        // Checks only self, life and range; Minecraft also applies its selector and line of sight.
        return target != attacker && target.m_6084_() && (range < 0 || target.distanceToSqr(attacker.x, attacker.y, attacker.z) <= range * range);
    }
}
