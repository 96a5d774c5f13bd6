/*
 * Hooks the head of two class_1297 methods and looks the entity up in GlowManager by its
 * method_5667 value. method_5851 gives true while isGlowing holds. method_22861 gives the
 * method_532 value of any non-null getGlowColor result. In both cases the method's own code is
 * skipped; otherwise both run unchanged.
 */
package com.example.glowingentity.mixin;

import com.example.glowingentity.glow.GlowManager;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The glow hook: entities that GlowManager holds glow, outlined in their glow colour.
 */
@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Inject(method = "method_5851()Z", at = @At("HEAD"), cancellable = true)
    private void glowingentity$isGlowing(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class is not a class_1297 subtype;
        // at run time this code runs inside class_1297 itself.
        if (GlowManager.getInstance().isGlowing(((class_1297) (Object) this).method_5667())) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_22861()I", at = @At("HEAD"), cancellable = true)
    private void glowingentity$getGlowColor(CallbackInfoReturnable<Integer> cir) {
        class_124 color = GlowManager.getInstance().getGlowColor(((class_1297) (Object) this).method_5667());
        if (color != null) {
            cir.setReturnValue(color.method_532());
        }
    }
}
