// Stand-in for Minecraft 1.8.9's net.minecraft.entity.projectile.EntityArrow: only what the mod and the host use.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
    public Entity field_70250_c;
    /** Stuck in a block (private in vanilla; settable here). */
    public boolean field_70254_i;

    public EntityArrow(World worldIn) {
        super(worldIn);
        func_70105_a(0.5F, 0.5F);
    }

    /** Shot by the shooter (may be null): starts at its eyes. */
    public EntityArrow(World worldIn, EntityLivingBase shooter) {
        this(worldIn);
        this.field_70250_c = shooter;
        if (shooter != null) {
            func_70107_b(shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
            this.field_70177_z = shooter.field_70177_z;
            this.field_70125_A = shooter.field_70125_A;
        }
    }

    /** Public here because the mod calls it through a cast; writes the byte "inGround". */
    public void func_70014_b(NBTTagCompound tagCompound) {
        // Only this tag is written; vanilla also stores the block stuck in, shake, pickup, damage
        // and more.
        tagCompound.func_74774_a("inGround", (byte) (field_70254_i ? 1 : 0));
    }
}
