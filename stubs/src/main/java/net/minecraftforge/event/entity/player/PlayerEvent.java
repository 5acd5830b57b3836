// Stand-in for Forge 1.8.9's net.minecraftforge.event.entity.player.PlayerEvent: only what the mod and the host use.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public PlayerEvent(EntityPlayer player) {
        super(player);
    }
}
