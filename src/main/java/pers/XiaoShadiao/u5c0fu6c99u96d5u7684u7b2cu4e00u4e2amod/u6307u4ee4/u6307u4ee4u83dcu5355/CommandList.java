/*
 * Builds the single command, path firstmod, once when the class loads. Its args are the screen
 * names settings, help and fastcmd followed by every on/off config key, and that list is what lets
 * each of those keys be toggled through the command.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u6307u4ee4.u6307u4ee4u83dcu5355;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;

/**
 * 模组注册的指令; 设置界面为每个指令列出一类开关。
 */
public class CommandList {
    public static final List<Command> commands = new ArrayList<>();

    static {
        List<String> args = new ArrayList<>(Arrays.asList("settings", "help", "fastcmd"));
        args.addAll(Configu7ba1u7406.ON_OFF_KEYS);
        commands.add(new Command("firstmod", args));
    }
}
