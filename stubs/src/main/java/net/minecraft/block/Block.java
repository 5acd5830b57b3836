// Stand-in for Minecraft 1.8.9's net.minecraft.block.Block: only what the mod and the host use.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

/** A block type; its one state (no properties here) is what the world stores. */
public class Block {
    private final String unlocalizedName;
    private final IBlockState defaultState;

    /**
     * Takes the unlocalized name, unlike Minecraft's Block constructor, which takes a Material.
     */
    public Block(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        this.defaultState = new IBlockState() {
            @Override
            public Block func_177230_c() {
                return Block.this;
            }

            @Override
            public String toString() {
                return "BlockState{" + Block.this.unlocalizedName + "}";
            }
        };
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    @Override
    public String toString() {
        return "Block{" + unlocalizedName + "}";
    }
}
