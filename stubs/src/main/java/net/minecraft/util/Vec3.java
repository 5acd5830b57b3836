// Stand-in for Minecraft 1.8.9's net.minecraft.util.Vec3: only what the mod and the host use.
package net.minecraft.util;

public class Vec3 {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3(double x, double y, double z) {
        // as vanilla: no negative zero
        this.field_72450_a = x == -0.0D ? 0.0D : x;
        this.field_72448_b = y == -0.0D ? 0.0D : y;
        this.field_72449_c = z == -0.0D ? 0.0D : z;
    }

    public double func_72438_d(Vec3 vec) {
        return Math.sqrt(func_72436_e(vec));
    }

    public double func_72436_e(Vec3 vec) {
        double dx = vec.field_72450_a - field_72450_a;
        double dy = vec.field_72448_b - field_72448_b;
        double dz = vec.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
