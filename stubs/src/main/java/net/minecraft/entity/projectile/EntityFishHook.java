// Stand-in for Minecraft 1.8.9's net.minecraft.entity.projectile.EntityFishHook: only what the mod and the host use.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityFishHook extends Entity {
    public EntityPlayer field_146042_b;

    public EntityFishHook(World worldIn) {
        super(worldIn);
        func_70105_a(0.25F, 0.25F);
    }

    /** The angler's hook: it becomes the angler's fishEntity and starts at its eyes. */
    public EntityFishHook(World worldIn, EntityPlayer angler) {
        this(worldIn);
        this.field_146042_b = angler;
        if (angler != null) {
            angler.field_71104_cf = this;
            func_70107_b(angler.field_70165_t, angler.field_70163_u + (double) angler.func_70047_e(), angler.field_70161_v);
        }
    }

    @Override
    public void func_70106_y() {
        super.func_70106_y();
        // Vanilla clears the angler's hook whatever it is; here only when it is this one.
        if (field_146042_b != null && field_146042_b.field_71104_cf == this) {
            field_146042_b.field_71104_cf = null;
        }
    }
}
