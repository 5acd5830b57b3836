// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemBlock: only what the mod and the host use.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    /**
     * The block is dropped; vanilla keeps it.
     */
    public ItemBlock(Block block) {
    }
}
