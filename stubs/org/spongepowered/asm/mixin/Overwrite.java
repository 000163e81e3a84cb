// Stand-in for Mixin's @Overwrite: replaces the target's method of the same name and descriptor.
package org.spongepowered.asm.mixin;

public @interface Overwrite {
}
