// Stand-in for Forge's net.minecraftforge.fml.common.event.FMLPreInitializationEvent (Forge 1.8.9).
package net.minecraftforge.fml.common.event;

import java.io.File;

/** The first lifecycle event FML sends a mod: the time to read its configuration. */
public class FMLPreInitializationEvent {
    /** The game's directory and the id of the mod receiving the event (the launcher passes both). */
    public FMLPreInitializationEvent(File gameDir, String modId) {
    }
}
