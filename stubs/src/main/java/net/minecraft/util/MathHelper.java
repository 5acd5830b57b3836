// Stand-in for Minecraft 1.8.9's net.minecraft.util.MathHelper: only what the mod and the host use.
package net.minecraft.util;

public class MathHelper {
    // Vanilla's sine table, so results match the game's to the bit.
    private static final float[] SIN_TABLE = new float[65536];

    static {
        for (int i = 0; i < 65536; ++i) {
            SIN_TABLE[i] = (float) Math.sin((double) i * Math.PI * 2.0D / 65536.0D);
        }
    }

    public static float func_76126_a(float value) {
        return SIN_TABLE[(int) (value * 10430.378F) & 65535];
    }

    public static float func_76135_e(float value) {
        return value >= 0.0F ? value : -value;
    }

    public static int func_76128_c(double value) {
        int i = (int) value;
        return value < (double) i ? i - 1 : i;
    }
}
