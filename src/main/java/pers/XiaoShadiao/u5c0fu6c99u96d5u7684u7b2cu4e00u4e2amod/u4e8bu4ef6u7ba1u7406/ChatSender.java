/*
 * The queued text is the constant's name in lower case, so AUTO_FIX is sent as "auto_fix", and
 * renaming a constant changes what is sent.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.MessageSender;

/**
 * 把一个模式的消息交给延时发送线程。
 */
public class ChatSender {

    public static void send(GameMode mode) {
        MessageSender.SENDER.enqueue(mode.name().toLowerCase());
    }
}
