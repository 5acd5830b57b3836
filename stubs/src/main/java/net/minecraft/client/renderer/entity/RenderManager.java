// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.entity.RenderManager: only what the mod and the host use.
package net.minecraft.client.renderer.entity;

/** The camera; Minecraft's renderFrame puts it at the player's (interpolated) position and look. */
public class RenderManager {
    public float field_78735_i;
    public float field_78732_j;
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;
}
