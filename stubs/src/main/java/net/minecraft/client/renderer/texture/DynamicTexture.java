// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.DynamicTexture: only what the mod and the host use.
package net.minecraft.client.renderer.texture;

/** A texture made in code (its pixels are not kept). */
public class DynamicTexture implements ITextureObject {
    private final int glTextureId = TextureUtil.func_110996_a();

    public DynamicTexture(int textureWidth, int textureHeight) {
    }

    @Override
    public int func_110552_b() {
        return glTextureId;
    }
}
