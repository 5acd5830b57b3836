// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.TextureUtil: only what the mod and the host use.
package net.minecraft.client.renderer.texture;

import java.util.concurrent.atomic.AtomicInteger;

public class TextureUtil {
    private static final AtomicInteger nextTextureId = new AtomicInteger(1);
    public static final DynamicTexture field_111001_a = new DynamicTexture(16, 16);

    /** A new texture name (glGenTextures). */
    public static int func_110996_a() {
        return nextTextureId.getAndIncrement();
    }
}
