/*
 * Each constant carries an RGB value with no alpha byte; HintMessage adds full alpha when it draws
 * the text.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f;

/**
 * 提示消息的种类, 决定它的颜色。
 */
public enum HintType {
    INFO(0xFFFFFF),
    WARNING(0xFFFF55),
    CRITICAL(0xFF5555),
    TAG(0x55FFFF);

    public final int color;

    HintType(int color) {
        this.color = color;
    }
}
