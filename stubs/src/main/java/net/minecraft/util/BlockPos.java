// Stand-in for Minecraft 1.8.9's net.minecraft.util.BlockPos: only what the mod and the host use.
package net.minecraft.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Vec3 source) {
        this(source.field_72450_a, source.field_72448_b, source.field_72449_c);
    }

    public BlockPos(Vec3i source) {
        this(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this
                : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    /** Every position in the box between the two corners, x fastest, then y, then z. */
    public static Iterable<BlockPos> func_177980_a(BlockPos from, BlockPos to) {
        final int minX = Math.min(from.func_177958_n(), to.func_177958_n());
        final int minY = Math.min(from.func_177956_o(), to.func_177956_o());
        final int minZ = Math.min(from.func_177952_p(), to.func_177952_p());
        final int maxX = Math.max(from.func_177958_n(), to.func_177958_n());
        final int maxY = Math.max(from.func_177956_o(), to.func_177956_o());
        final int maxZ = Math.max(from.func_177952_p(), to.func_177952_p());
        return new Iterable<BlockPos>() {
            @Override
            public Iterator<BlockPos> iterator() {
                return new Iterator<BlockPos>() {
                    private int x = minX;
                    private int y = minY;
                    private int z = minZ;
                    private boolean done = false;

                    @Override
                    public boolean hasNext() {
                        return !done;
                    }

                    @Override
                    public BlockPos next() {
                        if (done) {
                            throw new NoSuchElementException();
                        }
                        BlockPos pos = new BlockPos(x, y, z);
                        if (x < maxX) {
                            x++;
                        } else if (y < maxY) {
                            x = minX;
                            y++;
                        } else if (z < maxZ) {
                            x = minX;
                            y = minY;
                            z++;
                        } else {
                            done = true;
                        }
                        return pos;
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }
}
