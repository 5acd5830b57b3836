// Stand-in for Forge 1.8.9's net.minecraftforge.client.event.RenderPlayerEvent: only what the mod and the host use.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Forge also carries the RenderPlayer; the stand-in has no renderers. */
public abstract class RenderPlayerEvent extends PlayerEvent {
    public final float partialRenderTick;

    public RenderPlayerEvent(EntityPlayer player, float partialRenderTick) {
        super(player);
        this.partialRenderTick = partialRenderTick;
    }

    /** Posted before a player is rendered; cancelling skips the player. x, y, z are relative to the viewer. */
    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        public final double x;
        public final double y;
        public final double z;

        public Pre(EntityPlayer player, float partialRenderTick, double x, double y, double z) {
            super(player, partialRenderTick);
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
