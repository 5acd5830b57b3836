// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.FontRenderer: only what the mod and the host use.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Every character is 6 pixels wide (§ codes take none); drawn strings are recorded, not drawn. */
public class FontRenderer {
    public int field_78288_b = 9;

    private final List<DrawnString> drawnStrings = new ArrayList<DrawnString>();

    /**
     * Each character counts 6 pixels here, where Minecraft uses each glyph's own width; "abc"
     * gives 18.
     */
    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i < text.length() - 1) {
                ++i;
            } else {
                width += 6;
            }
        }
        return width;
    }

    /** Returns the x just after the text, as vanilla. */
    public int func_78276_b(String text, int x, int y, int color) {
        return func_175065_a(text, (float) x, (float) y, color, false);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_175065_a(text, x, y, color, true);
    }

    /**
     * Records one entry, unlike Minecraft, which draws a shadowed string twice and makes a colour
     * with near-zero alpha opaque.
     */
    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        synchronized (drawnStrings) {
            drawnStrings.add(new DrawnString(text, x, y, color, dropShadow));
        }
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    /** Stand-in only: the strings drawn since the last clear, oldest first. */
    public List<DrawnString> getDrawnStrings() {
        synchronized (drawnStrings) {
            return new ArrayList<DrawnString>(drawnStrings);
        }
    }

    /** Stand-in only (Minecraft's renderFrame calls it when a frame starts). */
    public void clearDrawnStrings() {
        synchronized (drawnStrings) {
            drawnStrings.clear();
        }
    }

    /** Stand-in only: one drawString call. */
    public static final class DrawnString {
        public final String text;
        public final float x;
        public final float y;
        public final int color;
        public final boolean shadow;

        DrawnString(String text, float x, float y, int color, boolean shadow) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
            this.shadow = shadow;
        }

        @Override
        public String toString() {
            return "\"" + text + "\" at " + x + ", " + y + " colour " + Integer.toHexString(color) + (shadow ? " shadowed" : "");
        }
    }
}
