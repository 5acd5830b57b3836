// Stand-in for Minecraft 1.8.9's net.minecraft.client.multiplayer.WorldClient: only what the mod and the host use.
package net.minecraft.client.multiplayer;

import java.util.Set;

import com.google.common.collect.Sets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

/** The client's world with its net handler; a mod mixin may null the private fields when leaving, hence the null checks. */
public class WorldClient extends World {
    private NetHandlerPlayClient field_73035_a;
    private ChunkProviderClient field_73033_b;
    private final Set<Entity> field_73032_d = Sets.newHashSet();
    private final Set<Entity> field_73036_L = Sets.newHashSet();
    private final Set<ChunkCoordIntPair> field_73038_N = Sets.newHashSet();

    public WorldClient() {
        // Made here for this world; Minecraft's constructor is given the handler of the open
        // connection.
        this.field_73035_a = new NetHandlerPlayClient(this);
        this.field_73033_b = new ChunkProviderClient();
    }

    /** Stand-in only: the net handler this world was made with (vanilla reaches it through the player). */
    public NetHandlerPlayClient getNetHandler() {
        return field_73035_a;
    }

    @Override
    public boolean func_72838_d(Entity entity) {
        boolean flag = super.func_72838_d(entity);
        if (field_73032_d != null) {
            field_73032_d.add(entity);
        }
        if (!flag && field_73036_L != null) {
            field_73036_L.add(entity);
        }
        return flag;
    }

    @Override
    protected void onEntityAdded(Entity entity) {
        if (field_73036_L != null) {
            field_73036_L.remove(entity);
        }
    }

    @Override
    protected void onEntityRemoved(Entity entity) {
        // Drops the entity from both sets here; Minecraft puts one that is still alive back into
        // the spawn queue.
        if (field_73032_d != null) {
            field_73032_d.remove(entity);
        }
        if (field_73036_L != null) {
            field_73036_L.remove(entity);
        }
    }

    @Override
    protected void enterChunk(Entity entity, int chunkX, int chunkZ) {
        super.enterChunk(entity, chunkX, chunkZ);
        if (field_73038_N != null) {
            field_73038_N.add(new ChunkCoordIntPair(chunkX, chunkZ));
        }
    }

    /** The local player even when it was never spawned into this world, as vanilla. */
    @Override
    public Entity func_73045_a(int id) {
        Entity player = Minecraft.func_71410_x().field_71439_g;
        return player != null && player.func_145782_y() == id ? player : super.func_73045_a(id);
    }

    /** Vanilla closes the connection ("Quitting"); here the net handler is marked disconnected. */
    public void func_72882_A() {
        if (field_73035_a != null) {
            field_73035_a.onDisconnect();
        }
    }
}
