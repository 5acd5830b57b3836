/*
 * Its only logic is isEnabled, which is true when getAutoFish returns exactly 1.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;

/**
 * 自动钓鱼的第二个处理器: 只被创建并放进处理器列表, 这一版里没有它订阅的事件。
 */
public class SecondAutoFishEventHandler extends BaseEventHandler {

    @Override
    public boolean isEnabled() {
        return Configu7ba1u7406.getAutoFish() == 1;
    }

    @Override
    protected void tick() {
    }
}
