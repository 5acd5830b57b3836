// Stand-in for Forge 1.8.9's net.minecraftforge.client.event.RenderPlayerEvent: only what the mod and the host use.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Forge also carries the RenderPlayer; the stand-in has no renderers. */
public abstract class RenderPlayerEvent extends PlayerEvent {
    public RenderPlayerEvent(EntityPlayer player) {
        super(player);
    }

    /** Posted before a player is rendered; cancelling skips the player. */
    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player) {
            super(player);
        }
    }
}
