package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b;

/**
 * 岛屿的声音监听: 由 BaseEventHandler.initHandlers 注册到事件总线; 这一版里没有它订阅的事件。
 */
public class SoundListener {
}
