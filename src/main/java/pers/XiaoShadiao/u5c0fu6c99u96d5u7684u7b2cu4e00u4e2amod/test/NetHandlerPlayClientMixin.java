/*
 * Posts a PacketEvent on the Forge bus at the head of the client's entity-teleport and animation
 * packet handlers, so listeners see each packet before vanilla applies it. Neither injection
 * cancels, so the vanilla handler always runs afterwards. The event is posted on whatever thread
 * calls the handler.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.server.S0BPacketAnimation;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.u81eau5b9au4e49u4e8bu4ef6u516cu4ea4u4e8bu4ef6.PacketEvent;

/**
 * 收到传送和挥手数据包时发出 PacketEvent
 */
@Mixin(NetHandlerPlayClient.class)
public class NetHandlerPlayClientMixin {

    /**
     * Called once per teleport packet, before its position is applied.
     */
    @Inject(method = "func_147275_a", at = @At("HEAD"), remap = false)
    public void onTeleport(S18PacketEntityTeleport packet, CallbackInfo info) {
        MinecraftForge.EVENT_BUS.post(new PacketEvent(packet));
    }

    @Inject(method = "func_147279_a", at = @At("HEAD"), remap = false)
    public void onAnimation(S0BPacketAnimation packet, CallbackInfo info) {
        MinecraftForge.EVENT_BUS.post(new PacketEvent(packet));
    }
}
