// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemFishingRod: only what the mod and the host use.
package net.minecraft.item;

public class ItemFishingRod extends Item {
    public ItemFishingRod() {
        func_77656_e(64);
    }
}
