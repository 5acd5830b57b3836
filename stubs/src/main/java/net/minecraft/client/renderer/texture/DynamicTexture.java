// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.DynamicTexture: only what the mod and the host use.
package net.minecraft.client.renderer.texture;

/** A texture made in code (its pixels are not kept). */
public class DynamicTexture implements ITextureObject {
    /**
     * Size ignored; Minecraft allocates a texture.
     */
    public DynamicTexture(int textureWidth, int textureHeight) {
    }
}
