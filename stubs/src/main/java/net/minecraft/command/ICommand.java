// Stand-in for Minecraft 1.8.9's net.minecraft.command.ICommand: only what the mod and the host use.
package net.minecraft.command;

public interface ICommand extends Comparable<ICommand> {
    String func_71517_b();

    String func_71518_a(ICommandSender sender);

    void func_71515_b(ICommandSender sender, String[] args);

    boolean func_71519_b(ICommandSender sender);
}
