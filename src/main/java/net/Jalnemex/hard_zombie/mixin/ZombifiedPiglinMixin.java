/*
 * Once the vanilla behaviour goals are registered, this adds a NearestAttackableTargetGoal aimed
 * at players at priority 2, so players become one of the mob's target choices.
 */
package net.Jalnemex.hard_zombie.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ZombifiedPiglin.class)
public abstract class ZombifiedPiglinMixin extends Mob {
    protected ZombifiedPiglinMixin(EntityType<? extends Mob> type, Level world) {
        super(type, world);
    }

    @Inject(method = "addBehaviourGoals", at = @At("RETURN"), cancellable = true)
    protected void addBehaviourGoals(CallbackInfo ci) {
        // The true argument makes the goal require line of sight before it picks a player.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
