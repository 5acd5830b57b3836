/*
 * Forge entry point for a client-only mod. preInit loads settings and registers the two key
 * bindings, and init creates the event handlers, registers this object on the Forge bus and adds
 * the client commands. The per-tick handler therefore runs only after init. On each tick it opens
 * the fast-command screen on a key press, advances the context's screen queue and starts the
 * ad-sender thread when a new world appears.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.BaseEventHandler;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.ChatEventHandler;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.HealthTracker;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.AdSendThread;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5febu6377u952e.KeyBindings;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u6307u4ee4.u6307u4ee4u83dcu5355.Command;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u6307u4ee4.u6307u4ee4u83dcu5355.CommandList;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;

/**
 * 模组入口: 读配置、注册按键和指令, 创建并注册所有处理器。
 */
@Mod(modid = FirstMod.MODID, name = "XiaoShadiao's first mod", version = "1.0", clientSideOnly = true)
public class FirstMod {
    public static final String MODID = "firstmod";

    /**
     * The world seen on the previous tick while the ad-sender switch was on. It is compared by
     * reference each tick to detect a new world.
     */
    private WorldClient adSenderWorld;
    /**
     * Incremented before each thread is created, so every new thread gets a larger id than any
     * earlier one.
     */
    private int adSenderId;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Loads again even though the class initializer already did, so the file is read as it
        // stands at this point.
        Configu7ba1u7406.reload();
        ClientRegistry.registerKeyBinding(KeyBindings.activateKey);
        ClientRegistry.registerKeyBinding(KeyBindings.fastCmdKey);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        BaseEventHandler.initHandlers();
        // 处理器列表里没有的: 自动 gg 和聊天合并
        new ChatEventHandler();
        new HealthTracker().register();
        MinecraftForge.EVENT_BUS.register(new HintMessage());
        MinecraftForge.EVENT_BUS.register(this);
        // Every entry in CommandList.commands is registered as a client-side command.
        for (Command command : CommandList.commands) {
            ClientCommandHandler.instance.func_71560_a(command);
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // func_151468_f consumes one pending press, so each key press opens the screen once.
        if (KeyBindings.fastCmdKey.func_151468_f()) {
            ModContext.getContext().openScreen("fastcmd");
        }
        ModContext.getContext().showNextScreen();
        // 广告发送线程: 每次打开或进入新世界时 (有玩家) 启动一次, 新线程按 id 取代旧的
        WorldClient world = Configu7ba1u7406.getAdSender() == 1 && ModContext.mc.field_71439_g != null ? ModContext.mc.field_71441_e : null;
        if (world != null && world != adSenderWorld) {
            new AdSendThread(++adSenderId);
        }
        // Stored even when it is null, so turning the switch off and back on in the same world
        // starts a new thread.
        adSenderWorld = world;
    }
}
