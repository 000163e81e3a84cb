// Stand-in for Minecraft's AttributeInstance: a base plus ADDITION modifiers, one per UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    public double base;
    public final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.base = attribute.defaultValue();
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22125_(AttributeModifier modifier) {
        // A second modifier with the same UUID replaces the first, where Minecraft throws instead.
        modifiers.put(modifier.id(), modifier);
    }

    public double m_22135_() {
        return base + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }
}
