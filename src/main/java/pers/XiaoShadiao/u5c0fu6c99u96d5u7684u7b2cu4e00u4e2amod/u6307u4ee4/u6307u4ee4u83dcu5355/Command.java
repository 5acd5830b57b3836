/*
 * A client command that either opens a screen or flips a 0/1 on/off option, depending on its first
 * argument. The args list given at construction does two jobs: it fills the usage text, and it
 * limits which names may be toggled. Any other first argument, even a real option key that is not
 * in args, is passed to openScreen as a screen name.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u6307u4ee4.u6307u4ee4u83dcu5355;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

/**
 * 模组的客户端指令: "/路径" 打开设置界面, "/路径 界面名" 打开那个界面, "/路径 开关项" 切换开关。
 */
public class Command extends CommandBase {
    private final String path;
    /**
     * Filled by copying, so later changes to the caller's collection change neither the usage text
     * nor which keys can be toggled.
     */
    private final List<String> args = new ArrayList<>();

    public Command(String path, Collection<String> args) {
        this.path = path;
        this.args.addAll(args);
    }

    public String getPath() {
        return path;
    }

    public Collection<String> getArgs() {
        return args;
    }

    @Override
    public String func_71517_b() {
        return path;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Example: path firstmod with args settings and help gives "/firstmod [settings|help]".
        return "/" + path + " [" + String.join("|", args) + "]";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] params) {
        if (params.length == 0) {
            ModContext.getContext().openScreen("settings");
        } else if (Configu7ba1u7406.getOnOffContainsKey(params[0]) && args.contains(params[0])) {
            // Only a stored 1 becomes 0; any other value, 0 included, becomes 1, so after a toggle
            // the option always holds 0 or 1.
            int value = Configu7ba1u7406.getConfigKeyValue(params[0]) == 1 ? 0 : 1;
            Configu7ba1u7406.setConfigKeyValue(params[0], value);
            sender.func_145747_a(new ChatComponentText(params[0] + " = " + value));
        } else {
            ModContext.getContext().openScreen(params[0]);
        }
    }
}
