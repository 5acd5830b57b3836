// Stand-in for Minecraft 1.8.9's net.minecraft.scoreboard.Team: only what the mod and the host use.
package net.minecraft.scoreboard;

public abstract class Team {
    public abstract String func_142053_d(String input);
}
