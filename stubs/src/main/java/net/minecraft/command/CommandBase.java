// Stand-in for Minecraft 1.8.9's net.minecraft.command.CommandBase: only what the mod and the host use.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() {
        return 4;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    @Override
    public int compareTo(ICommand other) {
        return func_71517_b().compareTo(other.func_71517_b());
    }
}
