// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.IEventExceptionHandler: only what the mod and the host use.
package net.minecraftforge.fml.common.eventhandler;

public interface IEventExceptionHandler {
    /** Called by EventBus.post when a listener throws; the bus rethrows afterwards. */
    void handleException(EventBus bus, Event event, IEventListener[] listeners, int index, Throwable throwable);
}
