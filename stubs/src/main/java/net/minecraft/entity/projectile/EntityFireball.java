// Stand-in for Minecraft 1.8.9's net.minecraft.entity.projectile.EntityFireball: only what the mod and the host use.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Abstract in vanilla (large and small fireballs); concrete here so the host can make one. */
public class EntityFireball extends Entity {
    public EntityFireball(World worldIn) {
        super(worldIn);
        func_70105_a(1.0F, 1.0F);
    }
}
