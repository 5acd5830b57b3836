// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemBlock: only what the mod and the host use.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    public Block func_179223_d() {
        return field_150939_a;
    }
}
