// Stand-in for Minecraft 1.8.9's net.minecraft.client.entity.EntityOtherPlayerMP: only what the mod and the host use.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Another player, as the client sees one. */
public class EntityOtherPlayerMP extends EntityPlayer {
    public EntityOtherPlayerMP(World worldIn, GameProfile gameProfileIn) {
        super(worldIn, gameProfileIn);
    }
}
