// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.InventoryPlayer: only what the mod and the host use.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    /** The stack in the selected hotbar slot (0-8). */
    public ItemStack func_70448_g() {
        return field_70461_c < 9 && field_70461_c >= 0 ? field_70462_a[field_70461_c] : null;
    }
}
