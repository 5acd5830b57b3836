// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.ISound: only what the mod and the host use.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * Only the location is here, whereas Minecraft's ISound also gives volume, pitch, position and
 * repeat settings.
 */
public interface ISound {
    ResourceLocation func_147650_b();
}
