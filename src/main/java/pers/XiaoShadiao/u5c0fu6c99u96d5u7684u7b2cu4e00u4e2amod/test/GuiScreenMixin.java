/*
 * Base mixin on GuiScreen. It shadows the button list, height and width so that subclasses such as
 * GuiMainMenuMixin can use them. It also cancels background drawing on every screen after loading
 * the mod context's resources.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

@Mixin({GuiScreen.class})
public abstract class GuiScreenMixin {

    // Buttons of the screen; GuiMainMenuMixin reads entry 0 to place its warning text.
    @Shadow
    protected List<GuiButton> field_146292_n;
    // Screen height and width, shadowed from GuiScreen.
    @Shadow
    protected int field_146295_m;
    @Shadow
    protected int field_146294_l;
    // Targets GuiScreen itself, so this cancels the background for every screen, not just the main
    // menu.
    @Inject(remap = false,at= @At("HEAD"),method = "Lnet/minecraft/client/gui/GuiScreen;drawBackground(I)V",cancellable = true)
    public void drawBackground(CallbackInfo info){
        // Runs on every background draw call, before the cancel.
        ModContext.getContext().loader.load();
        // Skip the vanilla background drawing
        info.cancel();
    }

    // Mixin ignores this empty body and binds the call to the target's method.
    @Shadow
    protected  void func_73863_a(int i, int i1, float v){

    }


}
