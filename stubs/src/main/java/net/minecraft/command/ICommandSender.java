// Stand-in for Minecraft 1.8.9's net.minecraft.command.ICommandSender: only what the mod and the host use.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    void func_145747_a(IChatComponent component);

    boolean func_70003_b(int permLevel, String commandName);
}
