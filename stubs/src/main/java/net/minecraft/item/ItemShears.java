// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemShears: only what the mod and the host use.
package net.minecraft.item;

public class ItemShears extends Item {
    public ItemShears() {
        func_77656_e(238);
    }
}
