// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = new EntityType<>();
    public static final EntityType<Zombie> f_20530_ = new EntityType<>();
    public static final EntityType<Zombie> f_20458_ = new EntityType<>();
    public static final EntityType<Zombie> f_20562_ = new EntityType<>();
    public static final EntityType<ZombifiedPiglin> f_20531_ = new EntityType<>();
    public static final EntityType<Monster> f_20524_ = new EntityType<>();
}
