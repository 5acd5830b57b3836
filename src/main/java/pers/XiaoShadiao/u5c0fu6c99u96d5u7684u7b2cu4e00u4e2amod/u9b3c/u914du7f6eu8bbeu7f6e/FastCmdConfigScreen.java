/*
 * A configuration screen for a quick-command menu, kept as a list of JSON pages parsed from the
 * config manager's menu text when the screen is built. One page is shown at a time in eight rows
 * of paired text fields plus a page key field. loadSelected copies a page into the fields. The
 * button handler and the close handler both copy the fields back into the current page before
 * acting. On close the whole list is written to the menu file and the config manager is reloaded.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u914du7f6eu8bbeu7f6e;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.lwjgl.input.Keyboard;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5febu6377u952e.KeyBindings;

public class FastCmdConfigScreen extends GuiScreen{
    public int mouseX;
    public int mouseY;
    private GuiScreen parentScreen;
    private float sideWidth;
    private float sideHeight;
    /**
     * Counts down from 20 to 0, one step per draw call, and drives the slide-in of the icon and
     * the text under it.
     */
    public int slideTicks =20;
    /**
     * Goes up by one per update and wraps at 10, so it stays within 0 to 9.
     */
    public int tickCounter;
    private GuiTextField cmdField;
    private GuiTextField cmdField2;
    private GuiTextField cmdField3;
    private GuiTextField cmdField4;
    private GuiTextField cmdField5;
    private GuiTextField cmdField6;
    private GuiTextField cmdField7;
    private GuiTextField cmdField8;
    private GuiTextField rightField;
    private GuiTextField rightField2;
    private GuiTextField rightField3;
    private GuiTextField rightField4;
    private GuiTextField rightField5;
    private GuiTextField rightField6;
    private GuiTextField rightField7;
    private GuiTextField rightField8;
    private GuiTextField pageKeyField;
    /**
     * The order set in the init method fixes the indices: 0–7 are the left column, 8–15 the right
     * column and 16 the page key field; the sync loops and loadSelected depend on this layout.
     */
    private List<GuiTextField> textFields = new ArrayList<>();
    private GuiButton deleteButton;
    private GuiButton upButton;
    private GuiButton downButton;
    public Map<Integer,String> keyNames = new HashMap<>();
    public int pageIndex=0;
    /**
     * Each page is a JSON object whose first key is the page key, mapping to an object of eight
     * row entries, each holding two string properties.
     */
    public List<JsonObject> menuItems = new ArrayList<>();

    public FastCmdConfigScreen(GuiScreen parent) {
        this.parentScreen = parent;
        // Throws if the menu text is not a JSON array or if any element is not an object.
        JsonParser jsonParser = new JsonParser();
        JsonArray menus = jsonParser.parse(Configu7ba1u7406.getFastCmdMenu()).getAsJsonArray();
        menus.forEach(jsonElement -> menuItems.add(jsonElement.getAsJsonObject()));
    }

    @Override
    public void func_73876_c() {
        tickCounter+=1;
        if (tickCounter>=10){
            tickCounter=0;
        }
        textFields.forEach(GuiTextField::func_146178_a);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        //将GuiTextFiled的值同步进数据结构（JsonObject）
        JsonObject slot = new JsonObject();
        JsonObject cmd = new JsonObject();
        for (int i:new int[]{1,2 ,3 , 4,5,6 ,7 ,8}){
            JsonObject hover = new JsonObject();
            // Row i takes its first property from the right column (index i + 7) and its second
            // from the left column (index i - 1); for i = 3 that is index 10, rightField3, and
            // index 2, cmdField3.
            hover.addProperty(StringDecoder.decode(""), textFields.get(i + 7).func_146179_b());
            hover.addProperty(StringDecoder.decode(""), textFields.get(i - 1).func_146179_b());
            cmd.add(StringDecoder.decode("") + i, hover);
        }
        // The page key typed in the field becomes the rebuilt page's only key. This replaces the
        // page at pageIndex before the switch moves the index, so edits survive a page change.
        slot.add(pageKeyField.func_146179_b(), cmd);
        menuItems.set(pageIndex, slot);

        //处理按钮事件
        switch (button.field_146127_k){
            case 114514:
                this.field_146297_k.func_147108_a(parentScreen);
                break;
            case 1145142:
                // Removing the last page moves the index back one; with 3 pages at index 2, the
                // size drops to 2, the index equals it and becomes 1.
                menuItems.remove(pageIndex);
                if (pageIndex==menuItems.size()){
                    pageIndex--;
                }
                break;
            case 1145143:
                pageIndex--;
                break;
            case 1145144:
                pageIndex++;
                break;
            case 1145145:
                // The index is set to the old size before the add, so it points at the new blank
                // page; with 2 pages it becomes 2.
                pageIndex=menuItems.size();
                menuItems.add(createEntry());
                break;
        }
        //更新按钮状态
        deleteButton.field_146124_l=menuItems.size()!=1;
        upButton.field_146124_l= pageIndex > 0;
        downButton.field_146124_l=pageIndex+1<menuItems.size();
        try {
            loadSelected();
        }catch (Exception e){
            // If the page cannot be read into the fields, it is replaced by a blank entry, which
            // is then loaded.
            menuItems.set(pageIndex,createEntry());
            loadSelected();
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float elapsedTime) {
        //画背景
        func_146276_q_();
        // At slideTicks 20 the 16-pixel icon sits at x = -8, off the left edge; at 0 it sits at
        // width/2 - 8, centred. The text below moves in from past the right edge the same way.
        DrawHelper.drawTexture(new ResourceLocation(StringDecoder.decode("")),(int)(field_146294_l/2f-8-field_146294_l/2f*(slideTicks /20f)),10,16,16,1);
        func_73732_a(field_146297_k.field_71466_p, StringDecoder.decode(""), (int)(field_146294_l/2f+field_146294_l/2f*(slideTicks/17f)),28,0xffffffff);
        if (slideTicks>0){
            slideTicks -=1;
        }
        //记录鼠标坐标
        this.mouseX=mouseX;
        this.mouseY=mouseY;
        //画面板
        sideWidth = field_146294_l * 0.12f;
        sideHeight = field_146295_m * 0.12f;
        DrawHelper.drawRect(sideWidth, sideHeight, field_146294_l - sideWidth, field_146295_m - sideHeight, 40, 40, 40, 255);
        // Buttons are drawn over the panel fill but under the border bars and gradients drawn
        // next.
        super.func_73863_a(mouseX, mouseY, elapsedTime);
        DrawHelper.drawRect(field_146294_l - sideWidth-3, sideHeight ,field_146294_l - sideWidth, field_146295_m - sideHeight,0,0,0,255);
        DrawHelper.drawRect(sideWidth, sideHeight ,sideWidth+3, field_146295_m - sideHeight,0,0,0,255);
        DrawHelper.drawRect(sideWidth, sideHeight ,field_146294_l - sideWidth, sideHeight + field_146297_k.field_71466_p.field_78288_b+6,0,0,0,255);
        DrawHelper.drawRect(sideWidth, field_146295_m-sideHeight-6 ,field_146294_l - sideWidth, field_146295_m - sideHeight,0,0,0,255);
        // Fades from opaque black below the header bar to transparent; the next gradient mirrors
        // this above the footer bar.
        DrawHelper.drawGradientRect(sideWidth, sideHeight + field_146297_k.field_71466_p.field_78288_b+6 , field_146294_l - sideWidth, sideHeight + field_146297_k.field_71466_p.field_78288_b+10, new Color(0, 0, 0, 255).getRGB(), new Color(0, 0, 0, 0).getRGB());
        DrawHelper.drawGradientRect(sideWidth, field_146295_m - sideHeight -10- field_146297_k.field_71466_p.field_78288_b, field_146294_l - sideWidth, field_146295_m - sideHeight -6, new Color(0, 0, 0, 0).getRGB(), new Color(0, 0, 0, 255).getRGB());
        //画文本框
        textFields.forEach(GuiTextField::func_146194_f);
        //画标题
        func_73732_a(field_146297_k.field_71466_p, StringDecoder.decode(""), field_146294_l / 2, (int) (sideHeight + field_146297_k.field_71466_p.field_78288_b+28), 0xffffffff);
        //画配置文字
        int y = 105;
        for (int i : new int[]{1, 2, 3, 4, 5, 6, 7, 8}) {
            // The y value is raised before each use, so the eight labels sit at 126, 147, … 273.
            field_146297_k.field_71466_p.func_78276_b(StringDecoder.decode("") + i + StringDecoder.decode(""), (int) (sideWidth + 5), y += 21, 0xffffffff);
        }
        //画页码
        func_73732_a(field_146297_k.field_71466_p, StringDecoder.decode("") + (pageIndex + 1) + StringDecoder.decode("") + menuItems.size(), (int) sideWidth + 100,field_146295_m - (int) sideHeight - 30, 0xffffffff);
        //提示文字
        func_73732_a(field_146297_k.field_71466_p, StringDecoder.decode(""), field_146294_l / 2 + 80, (int) (sideHeight + 210 + 15), 0xffffffff);
        func_73732_a(field_146297_k.field_71466_p, StringDecoder.decode(""), field_146294_l / 2, (int) (sideHeight + 231 + 15), 0xffffffff);
        // Shows the key name of the key bound to fastCmdKey.
        func_73732_a(field_146297_k.field_71466_p, StringDecoder.decode("")+Keyboard.getKeyName(KeyBindings.fastCmdKey.func_151463_i())+StringDecoder.decode(""), field_146294_l / 2, (int) (sideHeight + 252 + 15), 0xffffffff);
    }

    @Override
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
        //数据初始化
        sideWidth = field_146294_l * 0.12f;
        sideHeight = field_146295_m * 0.12f;
        // The button list is cleared so that running this method again does not add duplicate
        // buttons.
        field_146292_n.clear();

        //初始化按钮/文本框对象
        int id = 0;
        int y = (int) (sideHeight + 30);
        // Each column spans from the left inset to the screen centre; on a 400-wide screen that is
        // 200 - (48 + 20) = 132.
        int width = (int) (field_146294_l / 2 - (sideWidth + 20));
        cmdField = new GuiTextField(id++, this.field_146289_q, (int) (sideWidth + 20),y+=21, width, 20);
        cmdField2 = new GuiTextField(id++, this.field_146289_q, (int) (sideWidth + 20),y+=21, width, 20);
        cmdField3 = new GuiTextField(id++, this.field_146289_q, (int) (sideWidth + 20),y+=21, width, 20);
        cmdField4 = new GuiTextField(id++, this.field_146289_q, (int) (sideWidth + 20),y+=21, width, 20);
        cmdField5 = new GuiTextField(id++, this.field_146289_q, (int) (sideWidth + 20),y+=21, width, 20);
        cmdField6 = new GuiTextField(id++, this.field_146289_q, (int) (sideWidth + 20),y+=21, width, 20);
        cmdField7 = new GuiTextField(id++, this.field_146289_q, (int) (sideWidth + 20),y+=21, width, 20);
        cmdField8 = new GuiTextField(id++, this.field_146289_q, (int) (sideWidth + 20),y+=21, width, 20);
        // Reset so the right column's rows line up with the left column's.
        y = (int)(sideHeight+30);
        rightField = new GuiTextField(id++, this.field_146289_q,field_146294_l / 2,y+=21, width, 20);
        rightField2 = new GuiTextField(id++, this.field_146289_q,field_146294_l / 2,y+=21, width, 20);
        rightField3 = new GuiTextField(id++, this.field_146289_q,field_146294_l / 2,y+=21, width, 20);
        rightField4 = new GuiTextField(id++, this.field_146289_q,field_146294_l / 2,y+=21, width, 20);
        rightField5 = new GuiTextField(id++, this.field_146289_q,field_146294_l / 2,y+=21, width, 20);
        rightField6 = new GuiTextField(id++, this.field_146289_q,field_146294_l / 2,y+=21, width, 20);
        rightField7 = new GuiTextField(id++, this.field_146289_q,field_146294_l / 2,y+=21, width, 20);
        rightField8 = new GuiTextField(id++, this.field_146289_q,field_146294_l / 2,y+=21, width, 20);
        // Placed one row below the eighth, at sideHeight + 30 + 9 × 21 = sideHeight + 219.
        pageKeyField = new GuiTextField(id, this.field_146289_q,field_146294_l / 2 - 50,y+=21, 100, 20);

        // Cleared before refilling so the index layout above stays fixed across repeated inits.
        textFields.clear();
        textFields.addAll(Arrays.asList(cmdField, cmdField2, cmdField3, cmdField4, cmdField5, cmdField6, cmdField7, cmdField8, rightField, rightField2, rightField3, rightField4, rightField5, rightField6, rightField7, rightField8, pageKeyField));
        sideWidth = field_146294_l * 0.12f;
        sideHeight = field_146295_m * 0.12f;
        //添加按钮
        field_146292_n.add(deleteButton = new GuiButton(1145142, (int)sideWidth + 5, field_146295_m - (int) sideHeight - 35, 20, 20, StringDecoder.decode("")));
        field_146292_n.add(upButton = new GuiButton(1145143, (int)sideWidth + 25, field_146295_m - (int) sideHeight - 35, 20, 20, StringDecoder.decode("")));
        field_146292_n.add(downButton = new GuiButton(1145144, (int)sideWidth + 45, field_146295_m - (int) sideHeight - 35, 20, 20, StringDecoder.decode("")));
        field_146292_n.add(new GuiButton(1145145, (int)sideWidth + 65, field_146295_m - (int) sideHeight - 35, 20, 20, StringDecoder.decode("")));
        field_146292_n.add(new GuiButton(114514, field_146294_l / 2 - 50, field_146295_m - 30, 100, 20, StringDecoder.decode("")));

        upButton.field_146124_l=false;
        // Down and delete start enabled only when more than one page exists.
        downButton.field_146124_l=menuItems.size()>1;
        deleteButton.field_146124_l=menuItems.size()>1;
        try {
            loadSelected();
        }catch (NullPointerException e){
            e.printStackTrace();
            // If loading throws a NullPointerException, the current menu text is written to a file
            // whose path is derived from the menu file's path. The menu file is then deleted, the
            // config is reloaded and a fresh instance of this screen is opened.
            File file = new File(Configu7ba1u7406.fastCmdMenuFile.getAbsolutePath().replace(StringDecoder.decode(""), StringDecoder.decode("")));
            try {
                file.createNewFile();
                FileUtils.writeStringToFile(file, Configu7ba1u7406.getFastCmdMenu(), StringDecoder.decode(""));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            Configu7ba1u7406.fastCmdMenuFile.delete();
            Configu7ba1u7406.reload();
            field_146297_k.func_147108_a(new FastCmdConfigScreen(parentScreen));
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        super.func_73869_a(typedChar, keyCode);
        // Every text field gets each key event, after the base screen handles it.
        textFields.forEach(guiTextField -> guiTextField.func_146201_a(typedChar, keyCode));
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Every text field is given each click, after the base screen handles it.
        textFields.forEach(guiTextField -> guiTextField.func_146192_a(mouseX, mouseY, mouseButton));
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
        //将GuiTextFiled的值同步进数据结构（JsonObject）
        JsonObject slot = new JsonObject();
        JsonObject cmd = new JsonObject();
        for (int i:new int[]{1,2 ,3 , 4,5,6 ,7 ,8}){
            JsonObject hover = new JsonObject();
            hover.addProperty(StringDecoder.decode(""), textFields.get(i + 7).func_146179_b());
            hover.addProperty(StringDecoder.decode(""), textFields.get(i - 1).func_146179_b());
            cmd.add(StringDecoder.decode("") + i, hover);
        }
        slot.add(pageKeyField.func_146179_b(), cmd);
        // The same sync as in the button handler, so edits on the visible page are kept when the
        // screen closes.
        menuItems.set(pageIndex, slot);

        //将修改后的数据结构同步进文件
        JsonArray jsonArray = new JsonArray();
        menuItems.forEach(jsonObject -> jsonArray.add(jsonObject));

        // The pretty-printed array is logged and then written to the menu file. On an IOException
        // the reload is skipped, but the base close handling still runs.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        LogManager.getLogger().info(gson.toJson(jsonArray));
        try {
            FileUtils.writeStringToFile(Configu7ba1u7406.fastCmdMenuFile, gson.toJson(jsonArray), StringDecoder.decode(""));
            Configu7ba1u7406.reload();
        } catch (IOException e) {
            e.printStackTrace();
            super.func_146281_b();
            return;
        }
        super.func_146281_b();

    }

    private void loadSelected(){
        // Only the first entry of the page object is read; its key fills the page key field.
        Map.Entry<String, JsonElement> entry = menuItems.get(pageIndex).entrySet().iterator().next();
        pageKeyField.func_146180_a(entry.getKey());
        Iterator<Map.Entry<String, JsonElement>> iterator = entry.getValue().getAsJsonObject().entrySet().iterator();
        for (int i = 0;iterator.hasNext();) {
            Map.Entry<String, JsonElement> hoverables = iterator.next();
            // Rows are read in the object's entry order. Row i's first property goes to the right
            // column (i + 8) and its second to the left column (i), the reverse of the index
            // mapping in the sync loops.
            textFields.get(i + 8).func_146180_a(hoverables.getValue().getAsJsonObject().get(StringDecoder.decode("")).getAsString());
            textFields.get(i++).func_146180_a(hoverables.getValue().getAsJsonObject().get(StringDecoder.decode("")).getAsString());
        }
    }

    /**
     * Builds a blank page with eight row entries, using the same key pattern as the sync loops,
     * and wraps it under a single page key.
     */
    private JsonObject createEntry(){
        JsonObject selectedItem = new JsonObject();
        JsonObject cmd = new JsonObject();
        for (int i:new int[]{1,2 ,3 , 4,5,6 ,7 ,8}){
            JsonObject hover = new JsonObject();
            hover.addProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            hover.addProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            cmd.add(StringDecoder.decode("") + i, hover);
        }
        selectedItem.add(StringDecoder.decode(""), cmd);
        return selectedItem;
    }
}
