// Stand-in for Minecraft 1.8.9's net.minecraft.init.Blocks: only what the mod and the host use.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = new Block("air");
    public static final Block field_150348_b = new Block("stone");
    public static final Block field_150357_h = new Block("bedrock");
    public static final Block field_150355_j = new Block("water");
    public static final Block field_150353_l = new Block("lava");
    public static final Block field_150324_C = new Block("bed");
}
