// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.ITextureObject: only what the mod and the host use.
package net.minecraft.client.renderer.texture;

/**
 * Empty here; Minecraft's declares loadTexture and getGlTextureId.
 */
public interface ITextureObject {
}
