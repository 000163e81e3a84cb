/*
 * Adjusts vanilla monster spawn and pathing rules. A spot whose block light is zero always counts
 * as dark enough, and the walk target value is forced to 0.0. Spawns that vanilla would allow are
 * refused, under the light check below, for types outside ALLOWED_MONSTERS. Each hook runs at
 * RETURN, so it sees the vanilla result and may replace it.
 */
package net.Jalnemex.hard_zombie.mixin;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Monster.class)
public abstract class MonsterMixin extends Mob {
    // 允许生成的怪物类型集合
    private static final Set<EntityType<?>> ALLOWED_MONSTERS = Set.of(
        EntityType.f_20501_,
        EntityType.f_20530_,
        EntityType.f_20458_,
        EntityType.f_20562_,
        EntityType.f_20531_
    );

    /**
     * Present only to satisfy the Mob superclass constructor; the mixin class itself is never
     * instantiated.
     */
    public MonsterMixin(EntityType<? extends Mob> type, Level world) {
        super(type, world);
    }

    /**
     * This hook can only turn false into true. When block light is above zero, the vanilla answer
     * is kept unchanged.
     */
    @Inject(
        method = "isDarkEnoughToSpawn",
        at = @At("RETURN"),
        cancellable = true
    )
    private static void isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        // 方块光照为 0 时总是视为足够暗
        if (level.m_45517_(LightLayer.BLOCK, pos) <= 0) {
            cir.setReturnValue(true);
        }
    }


    /**
     * The result is overridden for every position, so all walk targets score the same 0.0.
     */
    @Inject(method = "getWalkTargetValue", at = @At("RETURN"), cancellable = true)
    private void onGetWalkTargetValue(BlockPos pos, LevelReader world, CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(0.0f);
    }

    /**
     * Acts only when vanilla allowed the spawn and the type is not in ALLOWED_MONSTERS. Types in
     * the set keep the vanilla result, and a vanilla false is never turned into true.
     */
    @Inject(method = "checkMonsterSpawnRules", at = @At("RETURN"), cancellable = true)
    private static void onCheckMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        // 如果原版逻辑返回 true（可以生成）
        if (cir.getReturnValue()) {
            // 检查是否允许这种怪物生成
            if (!ALLOWED_MONSTERS.contains(type)) {
                // 天空光或方块光不小于 0 时禁止生成
                if (level.m_45517_(LightLayer.SKY, pos) >= 0 ||
                    level.m_45517_(LightLayer.BLOCK, pos) >= 0) {
                    cir.setReturnValue(false);
                    cir.cancel();
                    return;
                }
            }
        }
    }
}
