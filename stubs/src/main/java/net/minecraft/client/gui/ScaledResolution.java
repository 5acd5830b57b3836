// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.ScaledResolution: only what the mod and the host use.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The GUI size for the display at GUI scale 2 (427 x 240 for 854 x 480). */
public class ScaledResolution {
    /**
     * Fixed here; Minecraft caps the factor with the GUI scale setting, where 0 means no cap.
     */
    private static final int GUI_SCALE = 2;

    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft mc) {
        int width = mc.field_71443_c;
        int height = mc.field_71440_d;
        int factor = 1;
        while (factor < GUI_SCALE && width / (factor + 1) >= 320 && height / (factor + 1) >= 240) {
            ++factor;
        }
        this.scaledWidth = (int) Math.ceil((double) width / (double) factor);
        this.scaledHeight = (int) Math.ceil((double) height / (double) factor);
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
