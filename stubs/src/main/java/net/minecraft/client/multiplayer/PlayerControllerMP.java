// Stand-in for Minecraft 1.8.9's net.minecraft.client.multiplayer.PlayerControllerMP: only what the mod and the host use.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Item uses are recorded instead of being sent to a server. */
public class PlayerControllerMP {
    private final List<ItemStack> usedItems = new CopyOnWriteArrayList<ItemStack>();

    public boolean func_78769_a(EntityPlayer player, World world, ItemStack stack) {
        usedItems.add(stack);
        // Always true here; Minecraft uses the item and is true only when the stack changed.
        return true;
    }

    /** Stand-in only: the stacks passed to func_78769_a, oldest first (null when used empty-handed). */
    public List<ItemStack> getUsedItems() {
        return new ArrayList<ItemStack>(usedItems);
    }
}
