// Stand-in for Forge 1.8.9's net.minecraftforge.event.entity.EntityEvent: only what the mod and the host use.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityEvent extends Event {
    public final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    /** Posted when an entity is added to a chunk or moves into another one. */
    public static class EnteringChunk extends EntityEvent {
        public EnteringChunk(Entity entity) {
            super(entity);
        }
    }
}
