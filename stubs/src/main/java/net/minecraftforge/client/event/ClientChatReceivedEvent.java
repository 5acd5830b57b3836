// Stand-in for Forge 1.8.9's net.minecraftforge.client.event.ClientChatReceivedEvent: only what the mod and the host use.
package net.minecraftforge.client.event;

import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted for each chat packet before it is shown; type 0 chat, 1 system, 2 action bar. */
@Cancelable
public class ClientChatReceivedEvent extends Event {
    public IChatComponent message;
    public final byte type;

    public ClientChatReceivedEvent(byte type, IChatComponent message) {
        this.type = type;
        this.message = message;
    }
}
