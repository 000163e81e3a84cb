/*
 * Queues the two power ore blocks in a deferred block register for hard_zombie, each paired with
 * its block item, to be created when the mod bus delivers the block registry event and then the
 * item one.
 */
package net.Jalnemex.hard_zombie.registry;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "hard_zombie");

    /**
     * Both ores are plain blocks with the properties of stone.
     */
    public static final RegistryObject<Block> POWER_ORE = registerBlock("power_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));
    public static final RegistryObject<Block> DEEPSLATE_POWER_ORE = registerBlock("deepslate_power_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));

    /**
     * Each block also gets its block item in ModItems.ITEMS, under the same name.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> registered = BLOCKS.register(name, block);
        // The item supplier calls registered.get() only when the item registry event runs it,
        // after the block exists; calling get() at this point would fail because the block is not
        // registered yet.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }
}
