// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.GlStateManager: only what the mod and the host use.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/** Draws nothing; keeps the state it was given (capabilities through GL11, colour, blend, matrices). */
public class GlStateManager {
    private static final float[] color = new float[] {1.0F, 1.0F, 1.0F, 1.0F};
    private static final int[] blendFunc = new int[] {GL11.GL_ONE, GL11.GL_ZERO, GL11.GL_ONE, GL11.GL_ZERO};
    private static boolean depthMask = true;
    private static int shadeModel = GL11.GL_SMOOTH;
    private static int matrixDepth = 0;

    public static void func_179147_l() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void func_179084_k() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void func_179098_w() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179090_x() {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179126_j() {
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void func_179097_i() {
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void func_179089_o() {
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    public static void func_179129_p() {
        GL11.glDisable(GL11.GL_CULL_FACE);
    }

    public static void func_179140_f() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static synchronized void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        blendFunc[0] = srcFactor;
        blendFunc[1] = dstFactor;
        blendFunc[2] = srcFactorAlpha;
        blendFunc[3] = dstFactorAlpha;
    }

    public static synchronized void func_179132_a(boolean flagIn) {
        depthMask = flagIn;
    }

    public static synchronized void func_179103_j(int mode) {
        shadeModel = mode;
    }

    public static synchronized void func_179131_c(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    public static synchronized void func_179094_E() {
        ++matrixDepth;
    }

    public static synchronized void func_179121_F() {
        --matrixDepth;
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    /** Stand-in only: the current colour (r, g, b, a). */
    public static synchronized float[] getColor() {
        return color.clone();
    }

    /** Stand-in only: the blend factors (src, dst, srcAlpha, dstAlpha). */
    public static synchronized int[] getBlendFunc() {
        return blendFunc.clone();
    }

    /** Stand-in only. */
    public static synchronized boolean getDepthMask() {
        return depthMask;
    }

    /** Stand-in only. */
    public static synchronized int getShadeModel() {
        return shadeModel;
    }

    /** Stand-in only: pushes minus pops (0 when balanced). */
    public static synchronized int getMatrixDepth() {
        return matrixDepth;
    }
}
