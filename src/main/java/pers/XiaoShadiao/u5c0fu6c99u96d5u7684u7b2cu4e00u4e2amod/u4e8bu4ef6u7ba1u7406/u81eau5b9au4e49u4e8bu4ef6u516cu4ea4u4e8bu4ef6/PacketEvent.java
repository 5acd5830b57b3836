/*
 * The packet field is final, so every handler sees the packet the event was built with.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.u81eau5b9au4e49u4e8bu4ef6u516cu4ea4u4e8bu4ef6;

import net.minecraft.network.Packet;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * 客户端收到一个数据包 (由 NetHandlerPlayClient 的 mixin 发出)。
 */
public class PacketEvent extends Event {
    public final Packet packet;

    public PacketEvent(Packet packet) {
        this.packet = packet;
    }
}
