// Stand-in for Minecraft's Player: game mode, cooldowns, the messages it was shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final List<Component> messages = new ArrayList<>();
    public boolean creative;

    protected Player(Level level) {
        super(null, level);
    }

    public boolean m_7500_() {
        return creative;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /**
     * Records the message and ignores the action-bar flag; nothing is sent anywhere.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }
}
