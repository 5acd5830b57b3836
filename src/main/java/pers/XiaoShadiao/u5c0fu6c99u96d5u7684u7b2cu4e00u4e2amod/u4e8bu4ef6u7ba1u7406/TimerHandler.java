/*
 * Counts client ticks, adding one only in the START phase so each tick counts once. Its
 * constructor stores itself in state.counter, so that state must already exist when it is created.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * 客户端 tick 计数器, 挂在 State.counter 上。
 */
public class TimerHandler extends BaseEventHandler {
    /**
     * As an int, this wraps to negative after 2,147,483,647 increments, after which remainders
     * taken by callers become negative.
     */
    private int ticks;

    public TimerHandler() {
        state.counter = this;
    }

    public int getTick() {
        return ticks;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            ticks++;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    protected void tick() {
    }
}
