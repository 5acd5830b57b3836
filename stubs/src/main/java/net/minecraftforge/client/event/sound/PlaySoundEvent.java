// Stand-in for Forge 1.8.9's net.minecraftforge.client.event.sound.PlaySoundEvent: only what the mod and the host use.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted by SoundHandler before a sound plays; setting result to null keeps it from playing. */
public class PlaySoundEvent extends Event {
    public final ISound sound;
    public ISound result;

    public PlaySoundEvent(ISound sound) {
        this.sound = sound;
        this.result = sound;
    }
}
