/*
 * Counts one kind of suspicious action for one player. sendThrottled adds a weight to remaining
 * and logs a debug line with the owner's name, label and detail. PlayerListener's tick compares
 * remaining with threshold, prints a message and zeroes it. With the default threshold of 10,
 * eleven unit-weight calls are needed before a message.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

/**
 * 一个玩家的一类可疑动作: 累计次数, 超过阈值时由 PlayerListener 打出一条可点的聊天消息。
 */
class ThrottledChatNotifier {
    public final String label;
    public final String text;
    public final int threshold;
    /** 累计的次数, 打出消息后清零 */
    public int remaining;
    private final MovementSampler owner;

    public ThrottledChatNotifier(MovementSampler owner, String label, String text, int threshold) {
        this.owner = owner;
        this.label = label;
        this.text = text;
        this.threshold = threshold;
    }

    public ThrottledChatNotifier(MovementSampler owner, String label, String text) {
        this(owner, label, text, 10);
    }

    public void sendThrottled(int throttle, String detail) {
        remaining += throttle;
        ModContext.getContext().logger.debug(owner.player.func_70005_c_() + " " + label + " " + detail);
    }
}
