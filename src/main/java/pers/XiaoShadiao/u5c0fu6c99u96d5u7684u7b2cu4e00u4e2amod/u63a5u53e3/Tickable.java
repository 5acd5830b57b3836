/*
 * Declares only the two queries; implementers decide both answers and nothing here holds state.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u63a5u53e3;

/**
 * 事件处理器: 功能开启且在世界里时才接收事件 (见 EventBus 的 mixin)。
 */
public interface Tickable {

    boolean isEnabled();

    boolean isInWorld();
}
