// Stand-in for Minecraft 1.8.9's net.minecraft.entity.boss.EntityWither: only what the mod and the host use.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityWither extends EntityLivingBase {
    public EntityWither(World worldIn) {
        super(worldIn);
        func_70105_a(0.9F, 3.5F);
        setMaxHealth(300.0F);
        func_70606_j(300.0F);
    }
}
