// Stand-in for Forge 1.8.9's net.minecraftforge.event.entity.EntityJoinWorldEvent: only what the mod and the host use.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
    public EntityJoinWorldEvent(Entity entity) {
        super(entity);
    }
}
