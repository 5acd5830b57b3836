// Stand-in for Forge 1.8.9's net.minecraftforge.client.event.DrawBlockHighlightEvent: only what the mod and the host use.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class DrawBlockHighlightEvent extends Event {
    public final EntityPlayer player;
    public final ItemStack currentItem;
    public final float partialTicks;

    public DrawBlockHighlightEvent(EntityPlayer player, ItemStack currentItem, float partialTicks) {
        this.player = player;
        this.currentItem = currentItem;
        this.partialTicks = partialTicks;
    }
}
