// Stand-in for Minecraft 1.8.9's net.minecraft.entity.boss.EntityDragon: only what the mod and the host use.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * One hitbox only; vanilla's dragon also has separate parts.
 */
public class EntityDragon extends EntityLivingBase {
    public EntityDragon(World worldIn) {
        super(worldIn);
        func_70105_a(16.0F, 8.0F);
        setMaxHealth(200.0F);
        func_70606_j(200.0F);
    }
}
