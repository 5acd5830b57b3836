// Stand-in for Minecraft 1.8.9's net.minecraft.client.network.NetworkPlayerInfo: only what the mod and the host use.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.IChatComponent;

/** One line of the tab list. */
public class NetworkPlayerInfo {
    private final GameProfile gameProfile;
    private IChatComponent displayName;

    public NetworkPlayerInfo(GameProfile profile) {
        this.gameProfile = profile;
    }

    public GameProfile func_178845_a() {
        return gameProfile;
    }

    /** The team of this name on the current world's scoreboard (null without a world). */
    public ScorePlayerTeam func_178850_i() {
        WorldClient world = Minecraft.func_71410_x().field_71441_e;
        // Minecraft reads the scoreboard without this null check.
        return world == null ? null : world.func_96441_U().func_96509_i(gameProfile.getName());
    }

    public void func_178859_a(IChatComponent displayNameIn) {
        this.displayName = displayNameIn;
    }

    public IChatComponent func_178854_k() {
        return displayName;
    }
}
