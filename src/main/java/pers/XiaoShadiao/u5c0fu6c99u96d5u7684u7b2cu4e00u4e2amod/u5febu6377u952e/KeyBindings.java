/*
 * Holds the mod's two static KeyBinding objects, with V and G as default keys, both under the one
 * CATEGORY key so they group together. They exist as soon as the class loads.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5febu6377u952e;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

/**
 * 模组的按键, 启动时注册。
 */
public class KeyBindings {
    private static final String CATEGORY = "key.categories.firstmod";

    /** 按住时在快捷栏 1 到 4 之间切换并使用手里的物品 */
    public static KeyBinding activateKey = new KeyBinding("key.firstmod.activate", Keyboard.KEY_V, CATEGORY);
    /** 打开快捷指令编辑界面 */
    public static KeyBinding fastCmdKey = new KeyBinding("key.firstmod.fastcmd", Keyboard.KEY_G, CATEGORY);
}
