// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemSpade: only what the mod and the host use.
package net.minecraft.item;

public class ItemSpade extends ItemTool {
    public ItemSpade(int maxDamage) {
        super(maxDamage);
    }
}
