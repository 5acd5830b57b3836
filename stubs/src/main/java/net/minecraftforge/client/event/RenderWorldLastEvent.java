// Stand-in for Forge 1.8.9's net.minecraftforge.client.event.RenderWorldLastEvent: only what the mod and the host use.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
