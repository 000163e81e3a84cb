/*
 * Attaches the item, block and creative-tab deferred registers to the mod bus and registers
 * Config.SPEC as the common config when Forge constructs the mod.
 */
package net.Jalnemex.hard_zombie;

import net.Jalnemex.hard_zombie.registry.ModBlocks;
import net.Jalnemex.hard_zombie.registry.ModCreativeTab;
import net.Jalnemex.hard_zombie.registry.ModItems;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("hard_zombie")
public class HardZombie {
    public HardZombie() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // ModBlocks is first loaded on the next line and then adds its block items to ITEMS, which
        // works because entries are created only at the registry event.
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModCreativeTab.ModCreativeModTabs.register(modEventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
