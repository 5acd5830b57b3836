// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.PositionedSoundRecord: only what the mod and the host use.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {
    private final ResourceLocation positionedSoundLocation;
    private final float xPosF;
    private final float yPosF;
    private final float zPosF;

    /** A sound at a place in the world (e.g. a splash next to a fishing hook). */
    public PositionedSoundRecord(ResourceLocation soundResource, float volume, float pitch, float xPosition, float yPosition, float zPosition) {
        // Volume and pitch are dropped here, unlike Minecraft's record, which keeps them for its
        // getters.
        this.positionedSoundLocation = soundResource;
        this.xPosF = xPosition;
        this.yPosF = yPosition;
        this.zPosF = zPosition;
    }

    /** A GUI sound (no position). */
    public static PositionedSoundRecord func_147673_a(ResourceLocation soundResource) {
        return func_147674_a(soundResource, 1.0F);
    }

    public static PositionedSoundRecord func_147674_a(ResourceLocation soundResource, float pitch) {
        return new PositionedSoundRecord(soundResource, 0.25F, pitch, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public ResourceLocation func_147650_b() {
        return positionedSoundLocation;
    }

    @Override
    public String toString() {
        return "PositionedSoundRecord{" + positionedSoundLocation + " at " + xPosF + ", " + yPosF + ", " + zPosF + "}";
    }
}
