// Stand-in for Minecraft 1.8.9's net.minecraft.world.World: only what the mod and the host use.
package net.minecraft.world;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/** Entities, blocks (air unless set), a scoreboard and the time; lists are copy-on-write for the mod's threads. */
public class World {
    public final List<EntityPlayer> field_73010_i = new CopyOnWriteArrayList<EntityPlayer>();
    public final List<Entity> field_72996_f = new CopyOnWriteArrayList<Entity>();
    private final Map<BlockPos, IBlockState> blocks = new ConcurrentHashMap<BlockPos, IBlockState>();
    private final Scoreboard worldScoreboard = new Scoreboard();
    private volatile long totalWorldTime;

    /** Adds the entity (players always; others unless EntityJoinWorldEvent is cancelled) and enters its chunk. */
    public boolean func_72838_d(Entity entity) {
        // Unlike vanilla, the entity's chunk need not be loaded, and an entity already in a list
        // is not added twice.
        boolean forced = entity instanceof EntityPlayer;
        entity.field_70170_p = this;
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) {
            field_73010_i.add((EntityPlayer) entity);
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity)) && !forced) {
            return false;
        }
        enterChunk(entity, MathHelper.func_76128_c(entity.field_70165_t / 16.0D), MathHelper.func_76128_c(entity.field_70161_v / 16.0D));
        if (!field_72996_f.contains(entity)) {
            field_72996_f.add(entity);
        }
        onEntityAdded(entity);
        return true;
    }

    /** Kills the entity and takes it out of the lists at once. */
    public void func_72900_e(Entity entity) {
        // Vanilla takes only players out of a list here and also clears riding links; other
        // entities leave its loaded list on the next entity update.
        entity.func_70106_y();
        field_73010_i.remove(entity);
        field_72996_f.remove(entity);
        onEntityRemoved(entity);
    }

    protected void onEntityAdded(Entity entity) {
    }

    protected void onEntityRemoved(Entity entity) {
    }

    /** Posts EntityEvent.EnteringChunk and moves the entity's chunk coordinates, as vanilla's Chunk.addEntity. */
    protected void enterChunk(Entity entity, int chunkX, int chunkZ) {
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EnteringChunk(entity));
        entity.field_70175_ag = true;
        entity.field_70176_ah = chunkX;
        entity.field_70164_aj = chunkZ;
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) {
            if (entity.func_145782_y() == id) {
                return entity;
            }
        }
        return null;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        // This stub always returns true at any height; vanilla returns false outside the world's
        // height range or border and notifies neighbours and listeners.
        if (state == null || state.func_177230_c() == Blocks.field_150350_a) {
            blocks.remove(pos);
        } else {
            blocks.put(new BlockPos(pos), state);
        }
        return true;
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    public Scoreboard func_96441_U() {
        return worldScoreboard;
    }

    /** Ticks every live entity (moving chunks when they crossed a border); dead ones leave the lists. */
    public void func_72939_s() {
        for (Entity entity : field_72996_f) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
                int chunkX = MathHelper.func_76128_c(entity.field_70165_t / 16.0D);
                int chunkZ = MathHelper.func_76128_c(entity.field_70161_v / 16.0D);
                if (!entity.field_70175_ag || chunkX != entity.field_70176_ah || chunkZ != entity.field_70164_aj) {
                    enterChunk(entity, chunkX, chunkZ);
                }
            }
            if (entity.field_70128_L) {
                field_72996_f.remove(entity);
                field_73010_i.remove(entity);
                onEntityRemoved(entity);
            }
        }
    }

    /** Advances the world time by one tick. */
    public void func_72835_b() {
        totalWorldTime++;
    }
}
