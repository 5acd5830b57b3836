/*
 * Runs a scripted session in the launched game and prints what it sees at each step, for reading
 * by eye rather than asserting.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.crash.CrashReport;
import net.minecraftforge.client.ClientCommandHandler;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.BaseEventHandler;

/**
 * The README's example: run by standin.Launcher after the mod has started. It enters a small
 * world, turns anti-AFK on with the mod's command, runs a few ticks, receives two chat lines
 * and prints what the mod did.
 */
public class Example {

    public static void main(String[] args) {
        Minecraft mc = Minecraft.func_71410_x();
        System.out.println("handlers in the list: " + BaseEventHandler.handlers.size());
        // CrashReportMixin picks the crash report's comment from its own (hidden, blank) list
        System.out.println("crash report comment line: '"
                + new CrashReport("example", new Exception()).func_71502_e().split("\n")[1] + "'");

        // Game.enter sets every on/off option to 0, so the first command below turns AntiAFK on.
        EntityPlayerSP player = Game.enter();

        ClientCommandHandler.instance.func_71556_a(player, "/firstmod AntiAFK");
        for (int i = 0; i < 3; i++) {
            mc.func_71407_l();
            System.out.println("tick " + i + ": forward=" + mc.field_71474_y.field_74351_w.func_151470_d()
                    + " left=" + mc.field_71474_y.field_74370_x.func_151470_d()
                    + " jump=" + mc.field_71474_y.field_74314_A.func_151470_d());
        }
        // The second toggle returns AntiAFK to 0 before the duplicate-message option is turned on.
        ClientCommandHandler.instance.func_71556_a(player, "/firstmod AntiAFK");
        ClientCommandHandler.instance.func_71556_a(player, "/firstmod RemoveDuplicateMessage");
        // Two identical type-0 lines, so the printed chat shows whether the second was kept.
        Game.receive("hello", 0);
        Game.receive("hello", 0);
        System.out.println("chat: " + mc.field_71456_v.func_146158_b().getChatTexts());
        System.out.println("sent: " + player.getSentMessages());
        // System.exit ends the JVM even if other non-daemon threads are still running.
        System.exit(0);
    }
}
