// Stand-in for Mixin's @Mixin: names the class that the mixin is woven into.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    /**
     * Only value; Mixin also offers targets.
     */
    Class<?>[] value();
}
