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
        double dx = target.x - attacker.x, dy = target.y - attacker.y, dz = target.z - attacker.z;
        return target != attacker && target.m_6084_() && (range < 0 || dx * dx + dy * dy + dz * dz <= range * range);
    }
}
