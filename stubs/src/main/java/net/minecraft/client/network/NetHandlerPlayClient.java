// Stand-in for Minecraft 1.8.9's net.minecraft.client.network.NetHandlerPlayClient: only what the mod and the host use.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.network.play.server.S0BPacketAnimation;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The client's side of the connection: the tab list and the packets the host hands in (a mod
 * mixin hooks func_147275_a and func_147279_a).
 */
public class NetHandlerPlayClient {
    private final WorldClient field_147300_g;
    private final Map<UUID, NetworkPlayerInfo> field_147310_i = new LinkedHashMap<UUID, NetworkPlayerInfo>();
    private volatile boolean disconnected;

    public NetHandlerPlayClient(WorldClient world) {
        this.field_147300_g = world;
    }

    /** Stand-in only: adds (or replaces) a tab-list entry. */
    public synchronized void addPlayerInfo(NetworkPlayerInfo info) {
        field_147310_i.put(info.func_178845_a().getId(), info);
    }

    public synchronized Collection<NetworkPlayerInfo> func_175106_d() {
        return new ArrayList<NetworkPlayerInfo>(field_147310_i.values());
    }

    public synchronized NetworkPlayerInfo func_175104_a(String name) {
        for (NetworkPlayerInfo info : field_147310_i.values()) {
            if (info.func_178845_a().getName().equals(name)) {
                return info;
            }
        }
        return null;
    }

    /** Moves the entity to the packet's position and rotation. */
    public void func_147275_a(S18PacketEntityTeleport packet) {
        Entity entity = field_147300_g.func_73045_a(packet.func_149451_c());
        if (entity != null) {
            // Sets the position at once here; Minecraft stores the server position and moves the
            // entity there over three ticks.
            entity.func_70107_b(packet.func_149449_d() / 32.0D, packet.func_149448_e() / 32.0D, packet.func_149446_f() / 32.0D);
            entity.field_70177_z = (float) (packet.func_149450_g() * 360) / 256.0F;
            entity.field_70125_A = (float) (packet.func_149447_h() * 360) / 256.0F;
            entity.field_70122_E = packet.func_179697_g();
        }
    }

    /** Type 0 swings the entity's arm, type 1 plays its hurt animation; the others show particles in vanilla. */
    public void func_147279_a(S0BPacketAnimation packet) {
        Entity entity = field_147300_g.func_73045_a(packet.func_148978_c());
        if (entity instanceof EntityLivingBase) {
            // Types other than 0 and 1 do nothing here; in Minecraft 2 wakes a sleeping player and
            // 4 and 5 show critical-hit particles.
            if (packet.func_148977_d() == 0) {
                ((EntityLivingBase) entity).func_71038_i();
            } else if (packet.func_148977_d() == 1) {
                ((EntityLivingBase) entity).func_70057_ab();
            }
        }
    }

    /**
     * Stand-in only: what vanilla does with a chat packet. Posts ClientChatReceivedEvent; unless
     * cancelled, it goes into the chat (type 2, the action bar, is not kept).
     */
    public void receiveChat(IChatComponent message, byte type) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(type, message);
        if (!MinecraftForge.EVENT_BUS.post(event) && event.message != null && type != 2) {
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(event.message);
        }
    }

    /** Stand-in only: called by WorldClient.func_72882_A when leaving. */
    public void onDisconnect() {
        disconnected = true;
    }

    /** Stand-in only. */
    public boolean isDisconnected() {
        return disconnected;
    }
}
