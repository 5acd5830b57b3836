/*
 * Copies each title and subtitle the in-game HUD is asked to show into the mod context's state,
 * before the vanilla method handles the call. Null arguments leave the stored value unchanged, so
 * state keeps the last non-null title and subtitle.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import net.minecraft.client.gui.GuiIngame;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

@Mixin(GuiIngame.class)
public class GuiIngameMixin
{
	@Inject(method = "func_175178_a", at = @At("HEAD"), remap = false)
	private void displayTitle(String title, String subTitle, int timeFadeIn, int displayTime, int timeFadeOut,
			CallbackInfo callbackInfo) {
		if (title != null)
			ModContext.getContext().state.title = title;
		if (subTitle != null)
			ModContext.getContext().state.subTitle = subTitle;
	}
}
