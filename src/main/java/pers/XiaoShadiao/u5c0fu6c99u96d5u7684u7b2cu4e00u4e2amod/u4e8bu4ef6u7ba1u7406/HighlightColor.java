/*
 * Draws a pulsing red vignette over the in-game HUD when the player's health is at or below a
 * quarter of its maximum. It is enabled only when the dying-tip config value is 1. Each
 * full-overlay post-render call moves the shared holdTicks counter 5 toward 255 or back toward
 * 150, flipping held at each end, and that counter sets the vignette's alpha.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.awt.Color;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;

public class HighlightColor extends BaseEventHandler {
    public static boolean integrityFlag;
    public static boolean tamperFlag;
    public static boolean traceFlag;
    public static boolean debugFlag;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires once per overlay element, so keeping only ALL draws the vignette once per
        // frame, and LOWEST priority runs it after other handlers.
        if(event.type != RenderGameOverlayEvent.ElementType.ALL)
        {
            return;
        }
        // Built each frame so the strips follow window resizes and GUI scale changes.
        final ScaledResolution resolution = new ScaledResolution(mc);
        final int minAlpha = 150;
        final int step = 5;
        // Pulse the overlay strength up to 255, then back down to 150
        if (held && (holdTicks += step) >= 255) {
            held = false;
            if (traceFlag) {
                throw null;
            }
        } else if (!held && (holdTicks -= step) <= minAlpha) {
            held = true;
        }
        // Red gradients along all four screen edges while health is at or below a quarter
        if ((double)mc.field_71439_g.func_110143_aJ() / (double)mc.field_71439_g.func_110138_aP() <= 0.25) {
            // Alpha is 75 - (255 - holdTicks) / 5 in integer math, so holdTicks 255 gives 75 and
            // holdTicks 150 gives 75 - 21 = 54. Each strip covers a quarter of the screen along
            // its edge.
            DrawHelper.drawGradientRect(0.0F, 0.0F, resolution.func_78326_a(), resolution.func_78328_b() / 4, new Color(255, 0, 0, (75 - ((255 - holdTicks) / 5))).getRGB(), new Color(255, 0, 0, 0).getRGB());
            DrawHelper.drawGradientRect(0.0F, resolution.func_78328_b() * 3 / 4, resolution.func_78326_a(), resolution.func_78328_b(), new Color(255, 0, 0, 0).getRGB(), new Color(255, 0, 0, (75 - ((255 - holdTicks) / 5))).getRGB());
            DrawHelper.drawHorizontalGradient(0, 0, resolution.func_78326_a() * 1 / 4, resolution.func_78328_b(), new Color(255, 0, 0, 0).getRGB(), new Color(255, 0, 0, (75 - ((255 - holdTicks) / 5))).getRGB());
            DrawHelper.drawHorizontalGradient(resolution.func_78326_a() * 3 / 4, 0, resolution.func_78326_a(), resolution.func_78328_b(), new Color(255, 0, 0, (75 - ((255 - holdTicks) / 5))).getRGB(), new Color(255, 0, 0, 0).getRGB());
        }
    }

    /**
     * Does nothing, because the pulse advances per render call, so its speed follows the frame
     * rate.
     */
    @Override
    protected void tick() {

    }

    @Override
    public boolean isEnabled() {
        // Any config value other than 1 disables the handler.
        if (Configu7ba1u7406.getDyingTip() == 1) {
            if (tamperFlag) throw null;
            return true;
        }
        return false;
    }
}
