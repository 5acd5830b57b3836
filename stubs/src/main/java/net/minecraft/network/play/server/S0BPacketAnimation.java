// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S0BPacketAnimation: only what the mod and the host use.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

/** Type 0 swing arm, 1 hurt, 2 wake up, 3 eat, 4 critical hit, 5 magic critical hit. */
public class S0BPacketAnimation implements Packet {
    private final int entityId;
    private final int type;

    public S0BPacketAnimation(Entity entity, int animationType) {
        this.entityId = entity.func_145782_y();
        this.type = animationType;
    }

    public int func_148978_c() {
        return entityId;
    }

    public int func_148977_d() {
        return type;
    }
}
