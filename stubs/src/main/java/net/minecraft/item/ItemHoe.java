// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemHoe: only what the mod and the host use.
package net.minecraft.item;

/** Vanilla takes a ToolMaterial; the stand-in takes its durability. */
public class ItemHoe extends Item {
    public ItemHoe(int maxDamage) {
        func_77656_e(maxDamage);
    }
}
