package pers.XiaoShadiao.firstmod.events;

import java.awt.Color;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.firstmod.config.ConfigManager;
import pers.XiaoShadiao.firstmod.utils.idk.GradientRenderer;

public class HighlightColor extends ModuleBase {
    public static boolean integrityFlag;
    public static boolean tamperFlag;
    public static boolean traceFlag;
    public static boolean debugFlag;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if(event.type != RenderGameOverlayEvent.ElementType.ALL)
        {
            return;
        }
        final ScaledResolution resolution = new ScaledResolution(mc);
        final int minAlpha = 150;
        final int step = 5;
        // Pulse the overlay strength up to 255, then back down to 150
        if (pulseRising && (pulseAlpha += step) >= 255) {
            pulseRising = false;
            if (traceFlag) {
                throw null;
            }
        } else if (!pulseRising && (pulseAlpha -= step) <= minAlpha) {
            pulseRising = true;
        }
        // Red gradients along all four screen edges while health is at or below a quarter
        if ((double)mc.field_71439_g.func_110143_aJ() / (double)mc.field_71439_g.func_110138_aP() <= 0.25) {
            GradientRenderer.drawVerticalGradient(0.0F, 0.0F, resolution.func_78326_a(), resolution.func_78328_b() / 4, new Color(255, 0, 0, (75 - ((255 - pulseAlpha) / 5))).getRGB(), new Color(255, 0, 0, 0).getRGB());
            GradientRenderer.drawVerticalGradient(0.0F, resolution.func_78328_b() * 3 / 4, resolution.func_78326_a(), resolution.func_78328_b(), new Color(255, 0, 0, 0).getRGB(), new Color(255, 0, 0, (75 - ((255 - pulseAlpha) / 5))).getRGB());
            GradientRenderer.drawHorizontalGradient(0, 0, resolution.func_78326_a() * 1 / 4, resolution.func_78328_b(), new Color(255, 0, 0, 0).getRGB(), new Color(255, 0, 0, (75 - ((255 - pulseAlpha) / 5))).getRGB());
            GradientRenderer.drawHorizontalGradient(resolution.func_78326_a() * 3 / 4, 0, resolution.func_78326_a(), resolution.func_78328_b(), new Color(255, 0, 0, (75 - ((255 - pulseAlpha) / 5))).getRGB(), new Color(255, 0, 0, 0).getRGB());
        }
    }

    @Override
    protected void setup() {

    }

    @Override
    public boolean isEnabled() {
        if (ConfigManager.getDyingTip() == 1) {
            if (tamperFlag) throw null;
            return true;
        }
        return false;
    }
}
