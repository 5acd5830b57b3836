// Stand-in for Forge's net.minecraftforge.fml.common.event.FMLPostInitializationEvent (Forge 1.8.9).
package net.minecraftforge.fml.common.event;

/** The last lifecycle event FML sends a mod, once every mod has been initialised. */
public class FMLPostInitializationEvent {
}
