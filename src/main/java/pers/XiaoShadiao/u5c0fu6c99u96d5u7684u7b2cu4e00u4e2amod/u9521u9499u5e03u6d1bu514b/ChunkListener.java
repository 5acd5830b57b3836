/*
 * Keeps one ready flag that other code reads through the tracker field of ModContext, where the
 * constructor stores the instance. The flag turns true when the entity in an EnteringChunk event
 * is the object at Minecraft.func_71410_x().field_71439_g, and any world unload turns it false
 * again; TickListener does no work while it is false.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

/**
 * 岛屿的区块监听: 玩家进入世界的区块后就绪, 离开世界时复位。
 */
public class ChunkListener {
    private volatile boolean ready;

    public ChunkListener() {
        // Building another instance overwrites this one in ModContext, so only the newest instance
        // is consulted.
        ModContext.getContext().tracker = this;
    }

    public boolean isReady() {
        return ready;
    }

    @SubscribeEvent
    public void onEnteringChunk(EntityEvent.EnteringChunk event) {
        if (event.entity == Minecraft.func_71410_x().field_71439_g) {
            ready = true;
        }
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        ready = false;
    }
}
