// Stand-in for Minecraft 1.8.9's net.minecraft.entity.item.EntityItem: only what the mod and the host use.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack;

    public EntityItem(World worldIn) {
        super(worldIn);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn);
        func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        // Null if unset; vanilla logs an error and returns stone.
        return stack;
    }
}
