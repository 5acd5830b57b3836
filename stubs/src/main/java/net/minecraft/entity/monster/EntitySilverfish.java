// Stand-in for Minecraft 1.8.9's net.minecraft.entity.monster.EntitySilverfish: only what the mod and the host use.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntitySilverfish extends EntityLivingBase {
    public EntitySilverfish(World worldIn) {
        super(worldIn);
        func_70105_a(0.4F, 0.3F);
        setMaxHealth(8.0F);
        func_70606_j(8.0F);
    }
}
