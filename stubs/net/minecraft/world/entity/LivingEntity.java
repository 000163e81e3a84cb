// Stand-in for Minecraft's LivingEntity: attributes, health within 0..max, items in hand.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public final ItemStack[] hands = new ItemStack[2];
    private float health;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        for (Attribute a : List.of(Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22279_)) attributes.put(a, new AttributeInstance(a));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21223_() {
        // Clamps on each read, so lowering max health lowers this at once; Minecraft returns the
        // stored value.
        return Math.min(health, m_21233_());
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public boolean m_6084_() {
        return health > 0;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public ItemStack m_21205_() {
        return hands[0];
    }

    /**
     * Empty: no item use begins, unlike Minecraft.
     */
    public void m_6672_(InteractionHand hand) {
    }
}
