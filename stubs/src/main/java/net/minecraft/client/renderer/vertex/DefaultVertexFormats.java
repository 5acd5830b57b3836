// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.vertex.DefaultVertexFormats: only what the mod and the host use.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181705_e = new VertexFormat("POSITION");
    public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR");
    public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
    public static final VertexFormat field_181709_i = new VertexFormat("POSITION_TEX_COLOR");
}
