/*
 * Declares the mod's six items on a DeferredRegister for the item registry in the hard_zombie
 * namespace. Each supplier constructs its item only when the register runs, and callers such as
 * the creative tab and the death handling read the items through get().
 */
package net.Jalnemex.hard_zombie.registry;

import net.Jalnemex.hard_zombie.item.DifficultyHeartItem;
import net.Jalnemex.hard_zombie.item.FistItem;
import net.Jalnemex.hard_zombie.item.HealthHeartItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "hard_zombie");

    /**
     * The three custom item classes share m_41487_(1) and Rarity.EPIC, while the three shards are
     * plain Item instances with m_41487_(16). The string passed to register becomes the path of
     * the entry's id.
     */
    public static final RegistryObject<Item> HEALTH_HEART = ITEMS.register("health_heart",
            () -> new HealthHeartItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> DIFFICULTY_HEART = ITEMS.register("difficulty_heart",
            () -> new DifficultyHeartItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> SHARD_HEALTH_HEART = ITEMS.register("shard_health_heart",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> SHARD_FIST = ITEMS.register("shard_fist",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> SHARD_DIFFICULTY_HEART = ITEMS.register("shard_difficulty_heart",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> FIST = ITEMS.register("fist",
            () -> new FistItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

}
