/*
 * Registers one creative mode tab under the hard_zombie namespace and fills it with the mod's
 * items and blocks. The tab is built by a supplier given to a DeferredRegister, so nothing is
 * created until register attaches that register to an event bus and the bus fires.
 */
package net.Jalnemex.hard_zombie.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    public class ModCreativeModTabs {
        public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "hard_zombie");

        /**
         * Entries are fetched through get() inside lambdas, so the ModItems and ModBlocks entries
         * must already exist when the tab contents are built. They appear in the order listed: the
         * three shards, then the three EPIC items, then both ore blocks.
         */
        public static final RegistryObject<CreativeModeTab> HardZombieTab = CREATIVE_MODE_TABS.register("hard_zombie",
                () -> CreativeModeTab.builder()
                        .m_257737_(() -> new ItemStack(ModItems.HEALTH_HEART.get()))
                        .m_257941_(Component.m_237115_("creativetab.hardzombietab"))
                        .m_257501_((pParameters, pOutput) -> {
                            pOutput.m_246326_(ModItems.SHARD_HEALTH_HEART.get());
                            pOutput.m_246326_(ModItems.SHARD_DIFFICULTY_HEART.get());
                            pOutput.m_246326_(ModItems.SHARD_FIST.get());
                            pOutput.m_246326_(ModItems.HEALTH_HEART.get());
                            pOutput.m_246326_(ModItems.DIFFICULTY_HEART.get());
                            pOutput.m_246326_(ModItems.FIST.get());
                            pOutput.m_246326_(ModBlocks.POWER_ORE.get());
                            pOutput.m_246326_(ModBlocks.DEEPSLATE_POWER_ORE.get());

                        })
                        .m_257652_());

        public static void register(IEventBus eventBus) {
            CREATIVE_MODE_TABS.register(eventBus);
        }
    }
}
