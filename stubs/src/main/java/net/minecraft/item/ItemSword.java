// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemSword: only what the mod and the host use.
package net.minecraft.item;

/** Vanilla takes a ToolMaterial; the stand-in takes its durability. */
public class ItemSword extends Item {
    public ItemSword(int maxDamage) {
        func_77656_e(maxDamage);
    }
}
