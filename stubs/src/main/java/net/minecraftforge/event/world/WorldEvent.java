// Stand-in for Forge 1.8.9's net.minecraftforge.event.world.WorldEvent: only what the mod and the host use.
package net.minecraftforge.event.world;

import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
    /** Posted when the client leaves a world or replaces it with another. */
    public static class Unload extends WorldEvent {
    }
}
