// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.EventPriority: only what the mod and the host use.
package net.minecraftforge.fml.common.eventhandler;

/**
 * As in Forge, each priority is also a listener: ListenerList puts it in front of the listeners
 * of that priority, and invoking it tells the event which phase it is in.
 */
public enum EventPriority implements IEventListener {
    NORMAL,
    LOWEST;

    @Override
    public void invoke(Event event) {
        event.setPhase(this);
    }
}
