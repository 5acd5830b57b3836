// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.GlStateManager: only what the mod and the host use.
package net.minecraft.client.renderer;

/** Draws nothing; keeps only the colour (vertices without their own colour take it). */
public class GlStateManager {
    private static final float[] color = new float[] {1.0F, 1.0F, 1.0F, 1.0F};

    /**
     * These state calls do nothing here; Minecraft caches the state and sends changes to OpenGL.
     */
    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179098_w() {
    }

    public static void func_179090_x() {
    }

    public static void func_179126_j() {
    }

    public static void func_179097_i() {
    }

    public static void func_179140_f() {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179132_a(boolean flagIn) {
    }

    public static void func_179103_j(int mode) {
    }

    public static synchronized void func_179131_c(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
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
}
