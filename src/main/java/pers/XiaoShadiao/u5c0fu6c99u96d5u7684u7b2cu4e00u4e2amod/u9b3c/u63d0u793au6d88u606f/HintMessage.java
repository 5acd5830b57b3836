/*
 * Keeps a static list of timed hints that any code adds to through show. An instance registered
 * for overlay events drops expired hints and draws the rest, stacked down from the top right
 * corner. Each hint stores an absolute expiry time, so nothing counts down: a hint simply vanishes
 * at the first draw after its time. The copy-on-write list gives each draw a snapshot, so adding
 * or removing hints during a draw doesn't break the loop.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;

/**
 * 屏幕右上角的提示消息, 各自显示给定的毫秒数。
 * 注册到事件总线的实例负责画出它们。
 */
public class HintMessage {
    private static final List<Hint> hints = new CopyOnWriteArrayList<>();

    /**
     * @param replace 为 true 时替换掉正在显示的同样文字, 而不是再叠一条
     */
    public static void show(String text, HintType type, int millis, boolean replace) {
        if (replace) {
            // Removes every showing hint whose text is equal, not just the first one.
            hints.removeIf(hint -> hint.text.equals(text));
        }
        // Example: millis 10000 at time T gives until T + 10000; a millis of 0 or less makes the
        // hint expire at the next draw.
        hints.add(new Hint(text, type, System.currentTimeMillis() + millis));
    }

    public static void show(String text, HintType type, int millis) {
        show(text, type, millis, false);
    }

    /** 出错时: 打印堆栈并提示错误 */
    public static void show(Throwable throwable) {
        throwable.printStackTrace();
        // Passes replace as true, so the same error text repeated keeps one line on screen instead
        // of stacking copies.
        show(String.valueOf(throwable), HintType.CRITICAL, 5000, true);
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires once for each overlay element; drawing only for ALL keeps the hints from
        // being drawn several times in one frame.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }
        long now = System.currentTimeMillis();
        hints.removeIf(hint -> hint.until <= now);
        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;
        // Example with a font height of 9: right edge 4 px inside the scaled width, text tops at y
        // 4, 17, 30, and each half-transparent black box reaching 2 px above and 1 px below its
        // text and 2 px past each side of it.
        int right = new ScaledResolution(mc).func_78326_a() - 4;
        int y = 4;
        for (Hint hint : hints) {
            int width = font.func_78256_a(hint.text);
            DrawHelper.drawRect(right - width - 4, y - 2, right, y + font.field_78288_b + 1, 0, 0, 0, 128);
            // The type's color holds no alpha, so OR-ing with 0xFF000000 draws the text fully
            // opaque.
            font.func_78276_b(hint.text, right - width - 2, y, 0xFF000000 | hint.type.color);
            y += font.field_78288_b + 4;
        }
    }

    private static class Hint {
        final String text;
        final HintType type;
        final long until;

        Hint(String text, HintType type, long until) {
            this.text = text;
            this.type = type;
            this.until = until;
        }
    }
}
