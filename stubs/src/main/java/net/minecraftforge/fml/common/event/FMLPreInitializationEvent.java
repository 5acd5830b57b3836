// Stand-in for Forge's net.minecraftforge.fml.common.event.FMLPreInitializationEvent (Forge 1.8.9).
package net.minecraftforge.fml.common.event;

import java.io.File;

/** The first lifecycle event FML sends a mod: the time to read its configuration. */
public class FMLPreInitializationEvent {
    private final File configDir;
    private final String modId;

    /**
     * @param gameDir the game's directory ({@code Minecraft.field_71412_D})
     * @param modId   the id of the mod receiving the event
     */
    public FMLPreInitializationEvent(File gameDir, String modId) {
        this.configDir = new File(gameDir, "config");
        this.modId = modId;
    }

    /** The game's {@code config} directory. */
    public File getModConfigurationDirectory() {
        return configDir;
    }

    /** {@code config/<modid>.cfg} in the game's directory. */
    public File getSuggestedConfigurationFile() {
        return new File(configDir, modId + ".cfg");
    }
}
