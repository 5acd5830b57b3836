// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S18PacketEntityTeleport: only what the mod and the host use.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.util.MathHelper;

/** Positions in 1/32 blocks and angles in 1/256 turns, as on the wire. */
public class S18PacketEntityTeleport implements Packet {
    private final int entityId;
    private final int posX;
    private final int posY;
    private final int posZ;
    private final byte yaw;
    private final byte pitch;
    private final boolean onGround;

    /** The entity where it is now. */
    public S18PacketEntityTeleport(Entity entity) {
        this(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A, entity.field_70122_E);
    }

    /** Stand-in only: the entity teleported to the given place. */
    public S18PacketEntityTeleport(Entity entity, double x, double y, double z, float yaw, float pitch, boolean onGround) {
        this(entity.func_145782_y(), MathHelper.func_76128_c(x * 32.0D), MathHelper.func_76128_c(y * 32.0D), MathHelper.func_76128_c(z * 32.0D),
                (byte) ((int) (yaw * 256.0F / 360.0F)), (byte) ((int) (pitch * 256.0F / 360.0F)), onGround);
    }

    public S18PacketEntityTeleport(int entityId, int posX, int posY, int posZ, byte yaw, byte pitch, boolean onGround) {
        this.entityId = entityId;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    public int func_149451_c() {
        return entityId;
    }

    public int func_149449_d() {
        return posX;
    }

    public int func_149448_e() {
        return posY;
    }

    public int func_149446_f() {
        return posZ;
    }

    public byte func_149450_g() {
        return yaw;
    }

    public byte func_149447_h() {
        return pitch;
    }

    public boolean func_179697_g() {
        return onGround;
    }
}
