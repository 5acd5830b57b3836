// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.TextureUtil: only what the mod and the host use.
package net.minecraft.client.renderer.texture;

public class TextureUtil {
    /**
     * Blank here, without Minecraft's pattern.
     */
    public static final DynamicTexture field_111001_a = new DynamicTexture(16, 16);
}
