package pers.XiaoShadiao.firstmod.events;

/**
 * 基础事件处理器
 */
public abstract class BaseEventHandler extends AbstractHandler {

    /**
     * 为 true 时计数递增
     */
    protected boolean held;

    /**
     * 往返变化的计数值
     */
    protected int holdTicks;

    public static boolean sharedFlag;



}
