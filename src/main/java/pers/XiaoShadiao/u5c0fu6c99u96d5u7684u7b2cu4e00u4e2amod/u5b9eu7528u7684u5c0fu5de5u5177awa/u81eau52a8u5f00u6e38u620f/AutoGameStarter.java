/*
 * Sends the mode string held in the shared ModContext state as a chat message through ChatSender,
 * so one call to start asks for the same kind of game again.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.u81eau52a8u5f00u6e38u620f;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.ChatSender;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

/**
 * 一局结束后开始下一局: 发出当前游戏的消息。
 */
public class AutoGameStarter {

    public static void start() {
        ChatSender.send(ModContext.getContext().state.getMode());
    }
}
