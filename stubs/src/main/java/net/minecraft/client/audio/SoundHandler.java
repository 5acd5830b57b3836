// Stand-in for Minecraft 1.8.9's net.minecraft.client.audio.SoundHandler: only what the mod and the host use.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

/** Plays nothing; each sound is posted as PlaySoundEvent and, unless a listener dropped it, recorded. */
public class SoundHandler {
    private final List<ISound> playedSounds = new CopyOnWriteArrayList<ISound>();

    public void func_147682_a(ISound sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.result != null) {
            playedSounds.add(event.result);
        }
    }

    /** Stand-in only: the sounds played so far, oldest first. */
    public List<ISound> getPlayedSounds() {
        return new ArrayList<ISound>(playedSounds);
    }
}
