// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemTool: only what the mod and the host use.
package net.minecraft.item;

/** Vanilla takes damage, a ToolMaterial and the blocks it is good at; the stand-in takes its durability. */
public class ItemTool extends Item {
    public ItemTool(int maxDamage) {
        func_77656_e(maxDamage);
    }
}
