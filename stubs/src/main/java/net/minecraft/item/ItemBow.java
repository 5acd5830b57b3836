// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemBow: only what the mod and the host use.
package net.minecraft.item;

public class ItemBow extends Item {
    public ItemBow() {
        func_77656_e(384);
    }
}
