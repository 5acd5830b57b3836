// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11 (as used by Minecraft 1.8.9): only what the mod and the host use.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

/** Draws nothing; keeps which capabilities are enabled (GlStateManager goes through here). */
public final class GL11 {
    public static final int GL_POINTS = 0x0;
    public static final int GL_LINES = 0x1;
    public static final int GL_LINE_LOOP = 0x2;
    public static final int GL_LINE_STRIP = 0x3;
    public static final int GL_TRIANGLES = 0x4;
    public static final int GL_TRIANGLE_STRIP = 0x5;
    public static final int GL_TRIANGLE_FAN = 0x6;
    public static final int GL_QUADS = 0x7;
    public static final int GL_ZERO = 0x0;
    public static final int GL_ONE = 0x1;
    public static final int GL_SRC_ALPHA = 0x302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_CULL_FACE = 0xB44;
    public static final int GL_LIGHTING = 0xB50;
    public static final int GL_DEPTH_TEST = 0xB71;
    public static final int GL_ALPHA_TEST = 0xBC0;
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_TEXTURE_2D = 0xDE1;
    public static final int GL_FLAT = 0x1D00;
    public static final int GL_SMOOTH = 0x1D01;

    private static final Set<Integer> enabled = new HashSet<Integer>();

    static {
        // GL's initial state as Minecraft leaves it after start-up
        enabled.add(GL_TEXTURE_2D);
        enabled.add(GL_DEPTH_TEST);
        enabled.add(GL_CULL_FACE);
        enabled.add(GL_ALPHA_TEST);
    }

    private GL11() {
    }

    public static synchronized void glEnable(int cap) {
        enabled.add(cap);
    }

    public static synchronized void glDisable(int cap) {
        enabled.remove(cap);
    }

    public static synchronized boolean glIsEnabled(int cap) {
        return enabled.contains(cap);
    }
}
