// Stand-in for Mixin's @At: where an injection goes ("HEAD" or "RETURN").
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
