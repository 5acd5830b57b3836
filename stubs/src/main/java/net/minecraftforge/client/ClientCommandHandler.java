// Stand-in for Forge 1.8.9's net.minecraftforge.client.ClientCommandHandler: only what the mod and the host use.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.I18n;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

/** Client-side commands: a chat line "/name args" naming a registered command runs it here. */
public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();

    /**
     * Forge also registers each of the command's aliases; here only the main name is mapped.
     */
    public synchronized ICommand func_71560_a(ICommand command) {
        commandMap.put(command.func_71517_b(), command);
        return command;
    }

    /** Returns 1 when a command ran, 0 when the name is unknown, -1 when it failed or was refused. */
    public int func_71556_a(ICommandSender sender, String message) {
        message = message.trim();
        if (message.startsWith("/")) {
            message = message.substring(1);
        }
        String[] temp = message.split(" ");
        String[] args = Arrays.copyOfRange(temp, 1, temp.length);
        ICommand command;
        synchronized (this) {
            command = commandMap.get(temp[0]);
        }
        if (command == null) {
            return 0;
        }
        try {
            // Forge posts a CommandEvent before running, and reports wrong usage and command
            // errors in chat; this stub posts nothing and reports every failure as the generic
            // exception.
            if (command.func_71519_b(sender)) {
                command.func_71515_b(sender, args);
                return 1;
            }
            sender.func_145747_a(red(I18n.func_135052_a("commands.generic.permission")));
        } catch (Throwable t) {
            sender.func_145747_a(red(I18n.func_135052_a("commands.generic.exception")));
            t.printStackTrace();
        }
        return -1;
    }

    private static ChatComponentText red(String text) {
        ChatComponentText component = new ChatComponentText(text);
        component.func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED));
        return component;
    }
}
