// Stand-in for Forge's net.minecraftforge.fml.common.event.FMLInitializationEvent (Forge 1.8.9).
package net.minecraftforge.fml.common.event;

/** The second lifecycle event FML sends a mod: the time to register handlers, key bindings and the like. */
public class FMLInitializationEvent {
}
