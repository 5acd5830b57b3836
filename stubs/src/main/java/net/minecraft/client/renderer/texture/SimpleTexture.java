// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.SimpleTexture: only what the mod and the host use.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** A texture loaded from a resource that exists (its pixels are not read). */
public class SimpleTexture implements ITextureObject {
    protected final ResourceLocation textureLocation;

    public SimpleTexture(ResourceLocation textureResourceLocation) {
        this.textureLocation = textureResourceLocation;
    }

    @Override
    public String toString() {
        return "SimpleTexture{" + textureLocation + "}";
    }
}
