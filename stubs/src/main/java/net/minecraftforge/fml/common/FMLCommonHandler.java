// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.FMLCommonHandler: only what the mod and the host use.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.List;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The branding lines FML shows on the main menu (mcp, FML, Forge and the one mod loaded). */
    public List<String> getBrandings(boolean includeMC) {
        List<String> brandings = new ArrayList<String>();
        if (includeMC) {
            brandings.add("Minecraft 1.8.9");
        }
        brandings.add("MCP 9.19");
        brandings.add("Powered by Forge 11.15.1.1722");
        brandings.add("4 mods loaded, 4 mods active");
        return brandings;
    }
}
