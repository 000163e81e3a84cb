/*
 * Keeps two player boosts held in persistent data across death and respawn, and drops a heart item
 * when the health boost shrinks. A death lowers the health value by 1, floored at 0, and queues a
 * HEALTH_HEART drop if the value fell. The clone after death copies both values to the new player
 * and lowers health once more. Clone and respawn both pass the two apply methods to execute.
 */
package net.Jalnemex.hard_zombie.registry;

import net.Jalnemex.hard_zombie.item.FistItem;
import net.Jalnemex.hard_zombie.item.HealthHeartItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerEvents {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Other entities are ignored, and so are deaths where f_46443_ is true.
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) {
            handlePlayerDeath(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (player instanceof ServerPlayer serverPlayer) {
            // These calls also run from onPlayerClone, so one respawn after death schedules each
            // apply method twice.
            serverPlayer.m_20194_().execute(() -> {
                HealthHeartItem.applySavedHealthBoost(serverPlayer);
                FistItem.applySavedDamageBoost(serverPlayer);
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.isWasDeath()) {
            Player original = event.getOriginal();
            Player newPlayer = event.getEntity();

            // Копируем данные из постоянных данных оригинального игрока
            CompoundTag originalData = original.getPersistentData();

            // Копируем health_boost_amount (уже уменьшенное значение)
            if (originalData.m_128441_(HealthHeartItem.HEALTH_BOOST_KEY)) {
                double healthBoost = originalData.m_128459_(HealthHeartItem.HEALTH_BOOST_KEY);
                // Уменьшаем здоровье еще на 1 при смерти, но не ниже минимального значения
                double newHealthBoost = Math.max(0, healthBoost - 1.0);
                newPlayer.getPersistentData().m_128347_(HealthHeartItem.HEALTH_BOOST_KEY, newHealthBoost);
            }

            if (originalData.m_128441_(FistItem.ATTACK_DAMAGE_KEY)) {
                double attackBoost = originalData.m_128459_(FistItem.ATTACK_DAMAGE_KEY);
                // При смерти чашечный урон не уменьшается

                newPlayer.getPersistentData().m_128347_(FistItem.ATTACK_DAMAGE_KEY, attackBoost);
            }

            // ВАЖНО: принудительно применяем сохраненное здоровье после респавна
            if (newPlayer instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_20194_().execute(() -> {
                    HealthHeartItem.applySavedHealthBoost(serverPlayer);
                    FistItem.applySavedDamageBoost(serverPlayer);
                });
            }
        }
    }

    private static void handlePlayerDeath(Player player) {
        CompoundTag data = player.getPersistentData();

        // Handle health boost reduction
        if (data.m_128441_(HealthHeartItem.HEALTH_BOOST_KEY)) {
            double currentBoost = data.m_128459_(HealthHeartItem.HEALTH_BOOST_KEY);
            double newBoost = Math.max(0, currentBoost - 1.0);
            data.m_128347_(HealthHeartItem.HEALTH_BOOST_KEY, newBoost);

            // Prepare to drop heart
            prepareHeartDrop(player, newBoost < currentBoost);
        }
    }

    private static void prepareHeartDrop(Player player, boolean shouldDrop) {
        if (shouldDrop && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_20194_().execute(() -> {
                dropHeartItem(serverPlayer);
            });
        }
    }

    private static void dropHeartItem(ServerPlayer player) {
        if (!player.m_9236_().f_46443_) {
            ItemStack heartStack = new ItemStack(ModItems.HEALTH_HEART.get(), 1);
            // Spawns a single HEALTH_HEART stack 0.5 above the position given by m_20185_,
            // m_20186_ and m_20189_.
            ItemEntity heartEntity = new ItemEntity(
                    player.m_9236_(),
                    player.m_20185_(),
                    player.m_20186_() + 0.5,
                    player.m_20189_(),
                    heartStack
            );

            // Horizontal motion is (value − 0.5) × 0.2 for each value drawn from m_188500_ on
            // m_217043_, so 0.75 gives 0.05 and 0.25 gives −0.05. Vertical motion is a fixed 0.2.
            heartEntity.m_20334_(
                    (player.m_217043_().m_188500_() - 0.5) * 0.2,
                    0.2,
                    (player.m_217043_().m_188500_() - 0.5) * 0.2
            );

            player.m_9236_().m_7967_(heartEntity);
        }
    }
}
