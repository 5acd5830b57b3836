// Stand-in for Minecraft 1.8.9's net.minecraft.entity.player.EntityPlayer: only what the mod and the host use.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public EntityFishHook field_71104_cf;
    private final GameProfile field_146106_i;
    private boolean spectator;
    private boolean blocking;

    public EntityPlayer(World worldIn, GameProfile gameProfileIn) {
        super(worldIn);
        this.field_146106_i = gameProfileIn;
        func_70105_a(0.6F, 1.8F);
    }

    public GameProfile func_146103_bH() {
        return field_146106_i;
    }

    @Override
    public String func_70005_c_() {
        return field_146106_i.getName();
    }

    @Override
    public float func_70047_e() {
        // Sleeping, which vanilla sets to 0.2, is ignored here.
        return func_70093_af() ? 1.62F - 0.08F : 1.62F;
    }

    /** The selected hotbar stack. */
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    /** The armour slots, as vanilla. */
    @Override
    public ItemStack[] func_70035_c() {
        return field_71071_by.field_70460_b;
    }

    @Override
    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        } else {
            field_71071_by.field_70460_b[slot - 1] = stack;
        }
    }

    public boolean func_175149_v() {
        return spectator;
    }

    /** Stand-in only (vanilla takes it from the game mode). */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    public boolean func_70632_aY() {
        return blocking;
    }

    /** Stand-in only (vanilla: using a sword). */
    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    /** Closes the open container; the stand-in has none. */
    public void func_71053_j() {
    }
}
