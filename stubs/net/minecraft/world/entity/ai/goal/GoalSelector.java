// Stand-in for Minecraft's GoalSelector: keeps its goals with their priorities.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class GoalSelector {
    public final Map<Goal, Integer> goals = new LinkedHashMap<>();

    public void m_25352_(int priority, Goal goal) {
        goals.put(goal, priority);
    }

    public void m_262460_(Predicate<Goal> filter) {
        goals.keySet().removeIf(filter);
    }
}
