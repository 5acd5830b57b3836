// Stand-in for Forge 1.8.9's net.minecraftforge.client.ForgeHooksClient: only what the mod and the host use.
package net.minecraftforge.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;

public class ForgeHooksClient {
    /** Forge draws a line here only for a beta build; like an up-to-date Forge, nothing. */
    public static void renderMainMenu(GuiMainMenu gui, FontRenderer font, int width, int height) {
    }
}
