// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.PlayerCapabilities: only what the mod and the host use.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75100_b;
    public boolean field_75101_c;
}
