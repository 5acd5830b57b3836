// Stand-in for Minecraft 1.8.9's net.minecraft.entity.Entity: only what the mod and the host use.
package net.minecraft.entity;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.command.ICommandSender;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** Position, rotation, size and flags; no physics: the host moves entities, a tick only ages them. */
public abstract class Entity implements ICommandSender {
    private static final AtomicInteger nextEntityID = new AtomicInteger();

    private int field_145783_c;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    private AxisAlignedBB field_70121_D;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public Entity field_70154_o;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public int field_70173_aa;
    public boolean field_70175_ag;
    public int field_70176_ah;
    public int field_70164_aj;
    private boolean invisible;
    private boolean sneaking;
    private boolean sprinting;

    public Entity(World worldIn) {
        // Ids start at 1 here; Minecraft post-increments a plain static counter, so its first
        // entity gets 0.
        this.field_145783_c = nextEntityID.incrementAndGet();
        this.field_70170_p = worldIn;
        func_70107_b(0.0D, 0.0D, 0.0D);
    }

    public int func_145782_y() {
        return field_145783_c;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        // Recentres the box on the position here; Minecraft keeps the box's minimum corner and
        // extends it by the new size.
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** Sets the position and moves the bounding box with it. */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float f = field_70130_N / 2.0F;
        func_174826_a(new AxisAlignedBB(x - f, y, z - f, x + f, y + field_70131_O, z + f));
    }

    public void func_70071_h_() {
        func_70030_z();
    }

    public void func_70030_z() {
        // Only this bookkeeping here; Minecraft's version also handles riding, portals, water,
        // fire, lava and falling out of the world.
        this.field_70169_q = field_70165_t;
        this.field_70167_r = field_70163_u;
        this.field_70166_s = field_70161_v;
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
        ++this.field_70173_aa;
    }

    public AxisAlignedBB func_174813_aQ() {
        return field_70121_D;
    }

    public void func_174826_a(AxisAlignedBB bb) {
        this.field_70121_D = bb;
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean func_70115_ae() {
        return field_70154_o != null;
    }

    /** True when the block at the entity's position is water. */
    public boolean func_70090_H() {
        // One block lookup here; Minecraft returns a flag that each tick sets from water
        // overlapping the bounding box.
        return blockHere() == Blocks.field_150355_j;
    }

    /** True when the block at the entity's position is lava. */
    public boolean func_180799_ab() {
        return blockHere() == Blocks.field_150353_l;
    }

    private Block blockHere() {
        if (field_70170_p == null) {
            return null;
        }
        return field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u, field_70161_v)).func_177230_c();
    }

    public Vec3 func_174824_e(float partialTicks) {
        if (partialTicks == 1.0F) {
            return new Vec3(field_70165_t, field_70163_u + (double) func_70047_e(), field_70161_v);
        }
        double x = field_70169_q + (field_70165_t - field_70169_q) * (double) partialTicks;
        double y = field_70167_r + (field_70163_u - field_70167_r) * (double) partialTicks + (double) func_70047_e();
        double z = field_70166_s + (field_70161_v - field_70166_s) * (double) partialTicks;
        return new Vec3(x, y, z);
    }

    public Vec3 func_174791_d() {
        return new Vec3(field_70165_t, field_70163_u, field_70161_v);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    public float func_70032_d(Entity entity) {
        return (float) Math.sqrt(func_70068_e(entity));
    }

    public double func_70068_e(Entity entity) {
        double dx = field_70165_t - entity.field_70165_t;
        double dy = field_70163_u - entity.field_70163_u;
        double dz = field_70161_v - entity.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_174818_b(BlockPos pos) {
        return pos.func_177954_c(field_70165_t, field_70163_u, field_70161_v);
    }

    public String func_70005_c_() {
        // Built from the class name here, so EntityPig gives entity.Pig.name; Minecraft uses a
        // custom name when set, else the registered entity name.
        String id = getClass().getSimpleName();
        if (id.startsWith("Entity")) {
            id = id.substring("Entity".length());
        }
        return I18n.func_135052_a("entity." + id + ".name");
    }

    public IChatComponent func_145748_c_() {
        return new ChatComponentText(func_70005_c_());
    }

    @Override
    public void func_145747_a(IChatComponent component) {
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return false;
    }

    @Override
    public String toString() {
        return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_70005_c_(),
                field_145783_c, field_70170_p == null ? "~NULL~" : "MpServer", field_70165_t, field_70163_u, field_70161_v);
    }
}
