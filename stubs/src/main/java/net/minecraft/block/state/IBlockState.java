// Stand-in for Minecraft 1.8.9's net.minecraft.block.state.IBlockState: only what the mod and the host use.
package net.minecraft.block.state;

import net.minecraft.block.Block;

/**
 * Only func_177230_c is here, whereas Minecraft's interface also reads and sets property values.
 */
public interface IBlockState {
    Block func_177230_c();
}
