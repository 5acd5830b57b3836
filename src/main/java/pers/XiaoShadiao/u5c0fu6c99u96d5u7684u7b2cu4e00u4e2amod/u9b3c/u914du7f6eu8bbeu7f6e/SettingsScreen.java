/*
 * Builds a settings screen with a scrolling column of categories on the left and, for the selected
 * category, a scrolling column of on/off rows on the right, each with a square toggle button.
 * Categories are rebuilt from CommandList's commands plus three extra entries. Each Category keeps
 * only the arguments that the config manager reports as on/off keys, and each Option registers an
 * OptionButton in the screen's button list. Updates recompute row positions and marquee offsets,
 * mouse input changes the selection and scroll offsets, and drawing reads those shared fields.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u914du7f6eu8bbeu7f6e;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u6307u4ee4.u6307u4ee4u83dcu5355.Command;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u6307u4ee4.u6307u4ee4u83dcu5355.CommandList;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.TextPagesScreen;

public class SettingsScreen extends GuiScreen{

    /**
     * Last mouse position passed to the draw method; hover checks in Category and OptionButton
     * read these instead of the live cursor.
     */
    public int mouseX;

    public int mouseY;

    /**
     * Counts down from 20, one step per drawn frame, sliding the icon and texts in from the sides
     * until they sit at centre at 0.
     */
    public int fadeTicks = 20;

    /**
     * Cycles 0 to 9; values above 4 pick the alternate strings around the selected category's
     * label, giving a blink with a ten-update period.
     */
    public int scrollTick;
    /**
     * Vertical offset of the option rows, clamped between minus the overflow and 0, so rows only
     * ever shift upward.
     */
    private int scrollOffset;
    private int categoryScroll;
    private int listHeight;
    private int contentHeight;
    /**
     * 12% of screen width and height, set on each draw; the mouse handler uses the values from the
     * last frame.
     */
    private float panelLeft;
    private float panelTop;

    private List<Category> categories = new ArrayList<>();
    /**
     * The mouse handler and Option.updateState call categories.get(selectedIndex) without a check,
     * so this must stay a valid index.
     */
    private int selectedIndex;

    public void func_73876_c() {
        categories.forEach(category -> category.options.forEach(Option::updateState));
        scrollTick++;
        if(scrollTick>=10){
            scrollTick=0;
        }
    }

    protected void func_146284_a(GuiButton button) {
        // Only a stored 1 becomes 0; any other value, such as 0, becomes 1.
        int expression = Configu7ba1u7406.getConfigKeyValue(((OptionButton)button).key) == 1 ? 0 : 1;
        Configu7ba1u7406.setConfigKeyValue(((OptionButton)button).key,expression);
    }

    @Override
    public void func_146274_d() {
        if(Mouse.getEventButton()==0 && Mouse.getEventButtonState()) {
            this.categories.forEach((category)->{
                if(category.isHovered()){
                    ModContext.getContext().openScreen(StringDecoder.decrypt(""));
                    // The previous index is kept so the three extra categories open their own
                    // screen without staying selected.
                    int i1 = selectedIndex;
                    selectedIndex = categories.indexOf(category);
                    if(category.key.equals(StringDecoder.decrypt(""))){
                        selectedIndex = i1;
                        this.field_146297_k.func_147108_a(new FastCmdConfigScreen(this));
                    } else if(category.key.equals(StringDecoder.decrypt(""))){
                        selectedIndex = i1;
                        this.field_146297_k.func_147108_a(new FastCmdConfigScreen(this));
                    } else if(category.key.equals(StringDecoder.decrypt(""))){
                        selectedIndex = i1;
                        this.field_146297_k.func_147108_a(new TextPagesScreen());
                    }
                }
            });
        }
        // Passes the event on to GuiScreen so that button presses still reach the toggle handler
        // above.
        try {
            super.func_146274_d();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With the cursor right of the left column (120 wide plus a 2 pixel gap), the wheel
        // scrolls the options; otherwise it scrolls the categories.
        if(panelLeft + 122 < mouseX){
            // Each option row takes three font lines plus 8 pixels, and 4 pixels are added; with
            // font height 9 and 5 options this gives 5*35+4 = 179.
            listHeight = categories.get(selectedIndex).options.size() * (field_146297_k.field_71466_p.field_78288_b*3 + 4 + 4) + 4;
            // Overflow is list height minus visible height (screen height minus twice
            // panelTop+font+6), less 14; for height 240, panelTop 28.8 and font 9: 179-152.4-14 =
            // 12.6 pixels of scroll.
            float i = ((listHeight - (this.field_146295_m - (panelTop + field_146297_k.field_71466_p.field_78288_b + 6) - (panelTop + field_146297_k.field_71466_p.field_78288_b + 6))) - 14);
            // When the content fits, the offset is reset and the wheel is ignored.
            if(i <= 0) {scrollOffset = 0; return;}
            // The delta is negated and then subtracted, so wheel up raises the offset toward 0;
            // integer division by 10 turns a delta of 120 into 12 pixels.
            int scroll = -Mouse.getEventDWheel();
            if (scroll != 0) {
                scrollOffset = (int) Math.max(Math.min(scrollOffset - scroll / 10, 0), -i);
            }
        }else{
            contentHeight = (int)(panelTop + field_146297_k.field_71466_p.field_78288_b + 18 + categories.size() * field_146297_k.field_71466_p.field_78288_b * 2 + 4);
            float i = ((contentHeight - (this.field_146295_m - (panelTop + field_146297_k.field_71466_p.field_78288_b + 6) - (panelTop + field_146297_k.field_71466_p.field_78288_b + 6))) - 14);
            if(i <= 0) {categoryScroll = 0;return;}
            int scroll = -Mouse.getEventDWheel();
            if (scroll != 0) {
                categoryScroll = (int) Math.max(Math.min(categoryScroll - scroll / 10, 0), -i);
            }
        }
    }

    @Override
    public void func_73863_a(int p_73863_1_, int p_73863_2_, float p_73863_3_) {
        this.func_146276_q_();
        // Icon x is width/2-8 minus a share of width/2 that shrinks with fadeTicks; for width 400
        // it starts at -8 and ends at 192.
        DrawHelper.drawTexture(new ResourceLocation(StringDecoder.decrypt("")),(int)(field_146294_l/2F-8-field_146294_l/2F*(fadeTicks/20F)),10,16F,16F,1F);
        this.func_73732_a(this.field_146297_k.field_71466_p, StringDecoder.decrypt(""), (int)(this.field_146294_l / 2F+this.field_146294_l / 2F*(fadeTicks/17F)), 28, 0xFFFFFFFF);
        // The countdown runs per frame, not per update, so the slide speed follows the frame rate.
        if(fadeTicks>0){fadeTicks--;}
        this.mouseX = p_73863_1_;
        this.mouseY = p_73863_2_;

        panelLeft = this.field_146294_l * 0.12f;
        panelTop = this.field_146295_m * 0.12f;

        //基底
        DrawHelper.drawRect(panelLeft, panelTop, this.field_146294_l - panelLeft, this.field_146295_m - panelTop, 40, 40, 40, 255);

        // Buttons, and with them the option rows, are drawn here, after the base rectangle but
        // before the black bars and gradients, so those bars cover rows scrolled past the top or
        // bottom.
        super.func_73863_a(p_73863_1_, p_73863_2_, p_73863_3_);

        //右线
        DrawHelper.drawRect(this.field_146294_l - panelLeft-3, panelTop, this.field_146294_l - panelLeft, this.field_146295_m - panelTop, 0, 0, 0, 255);
        //左面板
        DrawHelper.drawRect(panelLeft, panelTop, panelLeft + 120, this.field_146295_m - panelTop, 0, 0, 0, 255);
        //上线段
        DrawHelper.drawRect(panelLeft, panelTop, this.field_146294_l - panelLeft, panelTop + this.field_146297_k.field_71466_p.field_78288_b + 6, 0, 0, 0, 255);
        //下段
        DrawHelper.drawRect(panelLeft, this.field_146295_m - panelTop - 6, this.field_146294_l - panelLeft, this.field_146295_m - panelTop, 0, 0, 0, 255);

        //上渐变
        DrawHelper.drawGradientRect(panelLeft, panelTop + field_146297_k.field_71466_p.field_78288_b + 6, this.field_146294_l - panelLeft, panelTop + field_146297_k.field_71466_p.field_78288_b + 10, new Color(0,0,0,255).getRGB(), new Color(0,0,0,0).getRGB());
        //下渐变
        DrawHelper.drawGradientRect(panelLeft, this.field_146295_m - panelTop - 10 - field_146297_k.field_71466_p.field_78288_b, this.field_146294_l - panelLeft, this.field_146295_m - panelTop - 6, new Color(0,0,0,0).getRGB(), new Color(0,0,0,255).getRGB());

        //底部居中文字
        this.func_73732_a(this.field_146297_k.field_71466_p, StringDecoder.decrypt(""), (int)(this.field_146294_l / 2F+this.field_146294_l / 2F*(fadeTicks/17F)), this.field_146295_m - 13, 0xFFFFFFFF);

        // Categories are drawn last so their labels sit on top of the black left panel.
        categories.forEach(Category::draw);
    }

    public void func_73866_w_() {
        // Cleared first so that repeated initialisation does not duplicate categories.
        categories.clear();
        for(Command command : CommandList.commands){
            categories.add(new Category(command.getPath(),command.getArgs().toArray(new String[0])));
        }
        // These three entries carry no options; the mouse handler matches them by key to open
        // other screens.
        categories.add(new Category(StringDecoder.decrypt(""),new String[0]));
        categories.add(new Category(StringDecoder.decrypt(""),new String[0]));
        categories.add(new Category(StringDecoder.decrypt(""),new String[0]));
    }

    public class Category{
        public float y;

        public final String key;
        private List<Option> options = new ArrayList<>();

        /**
         * Each argument is dropped if it equals either of two decoded strings and is kept only
         * when the config manager knows it as an on/off key; a repeated argument creates a
         * repeated option.
         */
        public Category(String key,String... keys){
            this.key = key;
            for(String s : keys){
                if(!s.equals(StringDecoder.decrypt(""))) {
                    if(s.equals(StringDecoder.decrypt(""))) {
                        // 跳过该参数
                    }
                    else if(Configu7ba1u7406.getOnOffContainsKey(s)) {
                        options.add(new Option(s,this));
                    }
                }
            }
        }

        /**
         * 计算条目位置并绘制
         */
        public void draw(){
            int i = categories.indexOf(this);
            // Example with panelTop 28.8, font 9, index 2 and no scroll: 28.8+9+18+2*22 = 99.8.
            y = panelTop + field_146297_k.field_71466_p.field_78288_b + 18 + i * (field_146297_k.field_71466_p.field_78288_b*2+4) + categoryScroll;
            // Entries outside the band between header and footer are skipped entirely rather than
            // clipped.
            if(y > panelTop && y < field_146295_m - panelTop - field_146297_k.field_71466_p.field_78288_b){
                if(i == selectedIndex){
                    DrawHelper.drawRect(panelLeft + 5, y-field_146297_k.field_71466_p.field_78288_b/2, panelLeft + 120, y+field_146297_k.field_71466_p.field_78288_b+2, 40, 40, 40, 255);
                }
                // The prefix depends on whether the entry is selected or hovered, and the markers
                // around the key switch when scrollTick passes 4; the text is centred 63 pixels
                // into the column.
                SettingsScreen.this.func_73732_a(field_146297_k.field_71466_p, ""+(i == selectedIndex || isHovered() ? StringDecoder.decrypt("") : StringDecoder.decrypt("")
                        )+""+(i == selectedIndex && scrollTick > 4 ? StringDecoder.decrypt("") : StringDecoder.decrypt(""))+key+(i == selectedIndex && scrollTick > 4 ? StringDecoder.decrypt("") : StringDecoder.decrypt("")),
                        ((int)panelLeft + 63),
                        (int)y,
                        0xFFFFFFFF);
            }
        }

        /**
         * Uses y from the last draw, so before the first draw every entry is tested at y = 0.
         */
        public boolean isHovered(){
            return mouseX > panelLeft && mouseX < panelLeft + 120 &&
                    mouseY > y - field_146297_k.field_71466_p.field_78288_b/2 &&
                    mouseY < y + field_146297_k.field_71466_p.field_78288_b/2 + 4;
        }
    }

    public class Option{
        public final String key;
        public final OptionButton button;
        /**
         * scrollX starts at -56 and is clamped to 0 when drawn, so the text holds still for 80
         * updates (56/0.7) before it starts moving.
         */
        public final float scrollSpeed = 0.7f;
        public final Category category;
        public float scrollX = -56;
        public String text;
        /**
         * If the translated text starts with a given prefix, its first two characters are kept
         * here and prepended when drawing.
         */
        public String label = StringDecoder.decrypt("");
        public int availableWidth;
        public int textY;

        public Option(String key,Category category){
            this.key = key;
            this.button = new OptionButton(key, this);
            // Adding to the screen's button list is what makes the screen draw and click this
            // option's toggle.
            SettingsScreen.this.field_146292_n.add(button);
            this.category = category;
            text = I18n.func_135052_a(StringDecoder.decrypt("") + key);

            if(text.startsWith(StringDecoder.decrypt(""))) {
                label = text.substring(0, Math.min(2, text.length()));
            }
        }

        public void updateState(){
            // Rows are spaced by their index in the selected category's list; an option of another
            // category gets index -1, but its draw returns early.
            textY = (int) (categories.get(selectedIndex).options.indexOf(this) * (field_146297_k.field_71466_p.field_78288_b*3+4+2) + panelTop + field_146297_k.field_71466_p.field_78288_b + 14 + scrollOffset);
            scrollX+=scrollSpeed;
            // Once scrollX passes the character count, the marquee restarts from -56.
            if (scrollX >= text.length()) {
                scrollX = -56;
            }
            // Width from the right column start (panelLeft+122) to 6 pixels before the panel edge,
            // less 64 for the toggle; for width 400: 400-48-6-170-64 = 112.
            availableWidth = (int) (SettingsScreen.this.field_146294_l - panelLeft - 6 - (panelLeft + 122)) - 64;
        }

        public void draw(){
            if(categories.indexOf(category) != selectedIndex) return;

            // i ends one past the first prefix whose width reaches availableWidth; if the whole
            // text fits, substring throws and the catch ends the loop, and the full text is drawn
            // instead.
            int i = 0;
            try{
                // 统计可用宽度内能显示的字符数
                while(field_146297_k.field_71466_p.func_78256_a(text.substring(0, i++)) < availableWidth){
                }
            }catch (Exception ig){}

            float f = panelLeft + 122;
            // Top and bottom of the row box are clamped to the header and footer lines; a row
            // entirely beyond one of them collapses to zero height.
            float f1 =  panelTop + field_146297_k.field_71466_p.field_78288_b < textY + field_146297_k.field_71466_p.field_78288_b*3+4 ? Math.max(textY, panelTop + field_146297_k.field_71466_p.field_78288_b) : textY + field_146297_k.field_71466_p.field_78288_b*3+4;
            float f2 = field_146294_l - panelLeft - 6;
            float f3 = field_146295_m - (panelTop + field_146297_k.field_71466_p.field_78288_b) > textY ? Math.min(textY + field_146297_k.field_71466_p.field_78288_b*3+4, field_146295_m - (panelTop + field_146297_k.field_71466_p.field_78288_b)) : textY;

            DrawHelper.drawRect(f, f1, f2, f3, 20, 20, 20, 255);

            if(textY > panelTop && textY < field_146295_m - panelTop - field_146297_k.field_71466_p.field_78288_b - 10) {
                field_146297_k.field_71466_p.func_78276_b(I18n.func_135052_a(StringDecoder.decrypt("") + key), ((int)panelLeft + 130), textY + 6, 0xFFFFFFFF);
            }
            if(textY + 9 + field_146297_k.field_71466_p.field_78288_b > panelTop && textY + 9 + field_146297_k.field_71466_p.field_78288_b < field_146295_m - panelTop - field_146297_k.field_71466_p.field_78288_b - 10){
                // Text wider than availableWidth is drawn as a window of about i characters
                // starting at scrollX, with a suffix chosen by whether the window runs past the
                // end.
                field_146297_k.field_71466_p.func_78276_b(label + (field_146297_k.field_71466_p.func_78256_a(text) < availableWidth ? text : text.substring(0 + Math.max((int)scrollX, 0), Math.min(text.length(), i + Math.max((int) scrollX, 0))) + ((i + Math.max((int) scrollX, 0)) - text.length() > 0 ? StringDecoder.decrypt("") : StringDecoder.decrypt(""))), ((int)panelLeft + 130), textY + 9 + field_146297_k.field_71466_p.field_78288_b, 0xFFFFFFFF);
            }
        }


    }

    public class OptionButton extends GuiButton{
        public final String key;

        public final Option option;

        public OptionButton(String key, Option option) {
            // 随机生成按钮 id
            super(ModContext.getContext().random.nextInt(1000) << ModContext.getContext().random.nextInt() / 13 + 1234, 16, 16, key);
            this.key = key;
            this.option = option;
        }

        public boolean func_146116_c(Minecraft p_146116_1_, int p_146116_2_, int p_146116_3_) {
            // Reports a press only when the last draw found the cursor over the button and its
            // category is selected, so hidden options cannot toggle.
            return this.field_146123_n && categories.indexOf(option.category) == selectedIndex;
        }

        @Override
        public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
            if(categories.indexOf(option.category) != selectedIndex) return;
            this.field_146120_f = 16;
            this.field_146121_g = 16;
            // The square sits 32 pixels left of the panel's right edge and 8 pixels below the row
            // top.
            this.field_146128_h = (int) (SettingsScreen.this.field_146294_l - panelLeft - 16 - 16);
            this.field_146129_i = option.textY + 8;
            // 悬停判断使用界面记录的鼠标坐标
            this.field_146123_n = SettingsScreen.this.mouseX >= this.field_146128_h && SettingsScreen.this.mouseY >= this.field_146129_i && SettingsScreen.this.mouseX < this.field_146128_h + this.field_146120_f && SettingsScreen.this.mouseY < this.field_146129_i + this.field_146121_g;
            this.field_146124_l = true;
            this.field_146125_m = true;
            // The row is drawn from here, so its background comes before the square drawn below.
            option.draw();

            float f = field_146128_h;
            float f1 =  panelTop + mc.field_71466_p.field_78288_b < field_146129_i + 16 ? Math.max(field_146129_i, panelTop + mc.field_71466_p.field_78288_b) : field_146129_i + 16;
            float f2 = field_146128_h + 16;
            float f3 = field_146295_m - (panelTop + mc.field_71466_p.field_78288_b) > field_146129_i ? Math.min(field_146129_i + 16, field_146295_m - (panelTop + mc.field_71466_p.field_78288_b)) : field_146129_i;
            // The square is green when the value is 1 and red otherwise; blue rises to 200 while
            // hovered.
            DrawHelper.drawRect(f, f1, f2, f3,
                    Configu7ba1u7406.getConfigKeyValue(key) == 1 ? 0 : 255,
                    Configu7ba1u7406.getConfigKeyValue(key) == 1 ? 255 : 0,
                    this.field_146123_n ? 200 : 0,
                    255);
        }
    }

}
