// Stand-in for Minecraft's Zombie: the mixins' targets with short vanilla bodies.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public boolean baby;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        m_21051_(Attributes.f_22281_).base = 3.0;
        m_21051_(Attributes.f_22279_).base = 0.23;
    }

    @Override
    public void tick() {
        super.tick();
    }

    @Override
    protected void registerGoals() {
        addBehaviourGoals();
    }

    /**
     * Empty here, where Minecraft's adds the zombie's attack, movement and target goals.
     */
    protected void addBehaviourGoals() {
    }

    public boolean m_6162_() {
        return baby;
    }

    protected boolean m_5884_() {
        return true;
    }
}
