// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemPickaxe: only what the mod and the host use.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(int maxDamage) {
        super(maxDamage);
    }
}
