// Stand-in for Minecraft 1.8.9's net.minecraft.util.Vec3i: only what the mod and the host use.
package net.minecraft.util;

public class Vec3i {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3i(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public double func_177954_c(double toX, double toY, double toZ) {
        double dx = (double) x - toX;
        double dy = (double) y - toY;
        double dz = (double) z - toZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_177951_i(Vec3i to) {
        return func_177954_c(to.func_177958_n(), to.func_177956_o(), to.func_177952_p());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vec3i)) {
            return false;
        }
        Vec3i other = (Vec3i) o;
        return x == other.x && y == other.y && z == other.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
