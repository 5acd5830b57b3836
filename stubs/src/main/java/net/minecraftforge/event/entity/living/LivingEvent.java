// Stand-in for Forge 1.8.9's net.minecraftforge.event.entity.living.LivingEvent: only what the mod and the host use.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

/** Kept for the vanilla chain RenderPlayerEvent -> PlayerEvent -> LivingEvent -> EntityEvent. */
public class LivingEvent extends EntityEvent {
    public LivingEvent(EntityLivingBase entity) {
        super(entity);
    }
}
