/*
 * Shows a client-side screen of ten text pages that the player steps through with two small
 * buttons in the bottom corners. The init method rebuilds the button list and the page list on
 * every call and sets each button's enabled flag from currentPage. The action handler moves
 * currentPage by one and refreshes those flags. The draw method prints the title and the lines of
 * the current page, then lets the superclass draw the buttons, while the static abort flags make
 * the handler or the draw step throw.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;

/**
 * 多页文本显示界面（客户端）
 */
public class TextPagesScreen extends GuiScreen {
    private GuiButton prevButton;
    private GuiButton nextButton;
    /**
     * Index into pages that the init method never resets, so the shown page survives a resize; it
     * stays within 0 to pages.size() - 1 only because the button that would leave that range is
     * disabled.
     */
    private int currentPage;
    // 每页内容为一个字符串数组，每个元素显示一行
    private List<String[]> pages = new ArrayList<>();
    public static boolean reservedFlag;
    public static boolean reservedFlag2;
    // 为 true 时按钮处理中抛出异常
    public static boolean abortOnAction;
    // 为 true 时绘制文本中抛出异常
    public static boolean abortOnRender;

    @Override
    public void func_73866_w_() {
        // Cleared first because this method runs again on resize; without it the buttons would be
        // added a second time.
        field_146292_n.clear();
        // 添加“上一页”和“下一页”按钮
        field_146292_n.add(prevButton = new GuiButton(1234567, 10,
                field_146295_m - 10 - 16, 16, 16, StringDecoder.decrypt("")));
        // Both buttons are 16 by 16 and 10 pixels above the bottom edge, so with a height of 240
        // their top is at 240 - 26 = 214; the next button's left edge sits 26 pixels from the
        // right edge. Their ids are the values the action handler switches on.
        field_146292_n.add(nextButton = new GuiButton(7654321, field_146294_l - 10 - 16,
                field_146295_m - 10 - 16, 16, 16, StringDecoder.decrypt("")));

        // 添加各页文本，每一页为字符串数组
        pages.clear();
        pages.add(new String[] {
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[] {
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[] {
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[] {
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[]{
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[]{
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[]{
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[]{
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[]{
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });
        pages.add(new String[] {
                StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
                ,StringDecoder.decrypt("")
        });

        // 按当前页设置按钮（窗口大小改变时也会重新调用）：第一页时禁用上一页按钮，最后一页时禁用下一页按钮
        prevButton.field_146124_l = currentPage > 0;
        // With the ten pages added above, the next button is enabled only while currentPage is
        // below 9.
        nextButton.field_146124_l = currentPage < pages.size() - 1;
    }

    @Override
    public void func_146284_a(GuiButton button) {
        switch (button.field_146127_k) {
            // With abortOnAction set, going back throws a NullPointerException right after the
            // decrement, so neither button's enabled flag is refreshed.
            case 1234567: currentPage--;
                if (abortOnAction) {
                    throw null;
                }break;
            // Going forward has no throw of its own, but the check below still throws with
            // abortOnAction set unless the new page is the last one.
            case 7654321: currentPage++; break;
        }
        // 更新按钮状态
        if (abortOnAction && currentPage < pages.size() - 1) {
            throw null;
        }
        nextButton.field_146124_l = currentPage < pages.size() - 1;
        if (abortOnAction && currentPage > 0) {
            throw null;
        }
        prevButton.field_146124_l = currentPage > 0;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        // The title is centred on half the screen width at y 10 in opaque white.
        func_73732_a(this.field_146297_k.field_71466_p,  StringDecoder.decrypt(""),
                field_146294_l / 2, 10, 0xFFFFFFFF);
        int yOffset = 0;
        for (String line : pages.get(currentPage)) {
            // Lines start at x 15 and y 30, each one field_78288_b lower than the one before; if
            // that value were 9, the third line would be drawn at 30 + 18 = 48.
            field_146297_k.field_71466_p.func_78276_b(line, 15,
                    30 + field_146297_k.field_71466_p.field_78288_b * yOffset, 0xFFFFFFFF);
            yOffset++;
            // With abortOnRender set, only the first line is drawn before the throw, and the
            // buttons are not drawn at all.
            if (abortOnRender) {
                throw null;
            }
        }
        // Called after the text so the buttons are drawn over it.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
