// Stand-in for Minecraft 1.8.9's net.minecraft.client.entity.EntityPlayerSP: only what the mod and the host use.
package net.minecraft.client.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/** The local player. Chat it sends is recorded (see getSentMessages) instead of going to a server. */
public class EntityPlayerSP extends EntityPlayer {
    private final List<String> sentMessages = new CopyOnWriteArrayList<String>();

    /** An offline player of that name (vanilla's offline UUID). */
    public EntityPlayerSP(World worldIn, String name) {
        this(worldIn, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
    }

    public EntityPlayerSP(World worldIn, GameProfile profile) {
        super(worldIn, profile);
    }

    public void func_71165_d(String message) {
        sentMessages.add(message);
    }

    /** Stand-in only: every message passed to func_71165_d, oldest first. */
    public List<String> getSentMessages() {
        return new ArrayList<String>(sentMessages);
    }

    /** Closes the open screen. */
    @Override
    public void func_71053_j() {
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }

    /** Prints to the chat GUI. */
    @Override
    public void func_145747_a(IChatComponent component) {
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(component);
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return permLevel <= 0;
    }
}
