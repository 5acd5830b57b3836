// Stand-in for Minecraft 1.8.9's net.minecraft.world.ChunkCoordIntPair: only what the mod and the host use.
package net.minecraft.world;

public class ChunkCoordIntPair {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkCoordIntPair(int x, int z) {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChunkCoordIntPair)) {
            return false;
        }
        ChunkCoordIntPair other = (ChunkCoordIntPair) o;
        return field_77276_a == other.field_77276_a && field_77275_b == other.field_77275_b;
    }

    @Override
    public int hashCode() {
        int i = 1664525 * field_77276_a + 1013904223;
        int j = 1664525 * (field_77275_b ^ -559038737) + 1013904223;
        return i ^ j;
    }

    @Override
    public String toString() {
        return "[" + field_77276_a + ", " + field_77275_b + "]";
    }
}
