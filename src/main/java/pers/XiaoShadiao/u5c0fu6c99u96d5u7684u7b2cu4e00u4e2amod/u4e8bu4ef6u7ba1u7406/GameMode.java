/*
 * State.isInGame counts only BED_WARS and MURDER_MYSTERY; NONE is set on world unload.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

/**
 * 当前所在的游戏; AUTO_FIX 不是游戏, 它选出 ChatSender 发出的消息。
 */
public enum GameMode {
    /** 不在世界里 */
    NONE,
    /** 在世界里, 但不是认得的小游戏 */
    DEFAULT,
    BED_WARS,
    MURDER_MYSTERY,
    AUTO_FIX
}
