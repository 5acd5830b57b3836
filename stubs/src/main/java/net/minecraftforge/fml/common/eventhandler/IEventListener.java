// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.IEventListener: only what the mod and the host use.
package net.minecraftforge.fml.common.eventhandler;

public interface IEventListener {
    void invoke(Event event);
}
