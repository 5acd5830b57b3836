// Stand-in for Forge 1.8.9's net.minecraftforge.client.event.DrawBlockHighlightEvent: only what the mod and the host use.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class DrawBlockHighlightEvent extends Event {
    /**
     * Forge's event also carries the player, the hit target and the held item; this stub keeps
     * only partialTicks.
     */
    public final float partialTicks;

    public DrawBlockHighlightEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
