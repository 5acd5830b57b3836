// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiPlayerTabOverlay: only what the mod and the host use.
package net.minecraft.client.gui;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScorePlayerTeam;

public class GuiPlayerTabOverlay extends Gui {
    /** The name shown in the tab list: the team-formatted player name (no display names here; a mod mixin hooks it). */
    public String func_175243_a(NetworkPlayerInfo networkPlayerInfoIn) {
        return networkPlayerInfoIn.func_178854_k() != null ? networkPlayerInfoIn.func_178854_k().func_150254_d()
                : ScorePlayerTeam.func_96667_a(networkPlayerInfoIn.func_178850_i(), networkPlayerInfoIn.func_178845_a().getName());
    }
}
