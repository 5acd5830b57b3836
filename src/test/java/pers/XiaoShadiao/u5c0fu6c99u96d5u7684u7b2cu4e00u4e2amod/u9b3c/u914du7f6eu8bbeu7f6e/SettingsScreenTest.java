/*
 * Drives the settings screen and its fast-command editor. A command or ModContext.openScreen opens
 * a screen, and Game.tick and Game.render advance it. The helpers below pass mouse and keyboard
 * events to whichever screen is current. Config values are checked through Configu7ba1u7406, where
 * reload shows what reached disk. Every test sets field_71462_r to null in a finally block, and
 * the last test also deletes the menu file, so later tests start with no screen and no menu file.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u914du7f6eu8bbeu7f6e;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.client.ClientCommandHandler;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import standin.LaunchRunner;

/** SettingsScreen with its command, and FastCmdConfigScreen (the settings' sub screen). GUI size 427 x 240. */
@RunWith(LaunchRunner.class)
public class SettingsScreenTest {

    /** Moves the mouse to GUI (x, y), draws a frame (screens take hover from it) and presses the left button there. */
    private static void click(int x, int y) throws Exception {
        mouse(x, y, 0, 0);
    }

    private static void mouse(int x, int y, int button, int wheel) throws Exception {
        // GUI coordinates are doubled for the 854 x 480 display and y is flipped, and renderFrame
        // maps them back. For example, y 65 gives Mouse y 349, and 240 - 349 * 240 / 480 - 1 = 240
        // - 174 - 1 = 65.
        Mouse.setPosition(x * 2, 479 - y * 2);
        Game.render();
        // Only button 0 is sent as pressed, so button -1 with a wheel value is a scroll with no
        // click.
        Mouse.setEvent(button, button == 0, wheel, x * 2, 479 - y * 2);
        Game.mc.field_71462_r.func_146274_d();
    }

    private static void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            // Each character is sent as its own key event with key code 0 and handled before the
            // next one is sent.
            Keyboard.setEvent(0, c, true);
            Game.mc.field_71462_r.func_146282_l();
        }
    }

    private static Object parent(GuiScreen editor) throws Exception {
        // parentScreen is private, so it is read by reflection.
        Field field = FastCmdConfigScreen.class.getDeclaredField("parentScreen");
        field.setAccessible(true);
        return field.get(editor);
    }

    @Test
    public void commandOpensSettingsAndAnOptionButtonTogglesAndSaves() throws Exception {
        ClientCommandHandler.instance.func_71556_a(Game.enter(), "/firstmod");
        Game.tick(1);
        assertTrue(Game.mc.field_71462_r instanceof SettingsScreen);
        Game.render();
        Game.tick(1);
        click(350, 65);
        String drawn = Game.mc.field_71466_p.getDrawnStrings().toString();
        assertTrue(drawn.contains("\"firstmod\""));
        assertTrue(drawn.contains("\"AutoFish\" at 181.0, 57.0"));
        assertTrue(drawn.contains("\"AutoPlay\" at 181.0, 123.0"));
        assertEquals(1, Configu7ba1u7406.getAutoFish());
        // reload rereads the config file, so a value that survives it shows the click was saved,
        // not only changed in memory.
        Configu7ba1u7406.reload();
        assertEquals(1, Configu7ba1u7406.getAutoFish());
        click(350, 65);
        assertEquals(0, Configu7ba1u7406.getAutoFish());
    }

    @Test
    public void wheelScrollsTheOptionsWithinBoundsAndBlankCategoriesOpenTheEditor() throws Exception {
        Game.enter();
        ModContext.getContext().openScreen("settings");
        Game.tick(1);
        GuiScreen settings = Game.mc.field_71462_r;
        Game.render();
        Game.tick(1);
        // One wheel notch down moves the rows up: the AutoFish row, hit at y 65 before, is now hit
        // at y 50.
        mouse(350, 100, -1, -120);
        Game.tick(1);
        click(350, 65);
        assertEquals(0, Configu7ba1u7406.getAutoFish());
        click(350, 50);
        assertEquals(1, Configu7ba1u7406.getAutoFish());
        // Scrolling far past either end must clamp. After this scroll the row at y 150 toggles
        // DyingTip, and scrolling back up by as much puts AutoFish at y 65 again.
        mouse(350, 100, -1, -12000);
        Game.tick(1);
        click(350, 150);
        assertEquals(1, Configu7ba1u7406.getDyingTip());
        mouse(350, 100, -1, 12000);
        Game.tick(1);
        click(350, 65);
        assertEquals(0, Configu7ba1u7406.getAutoFish());
        try {
            // A category with no options opens the editor, with the settings screen as its parent.
            click(100, 78);
            assertTrue(Game.mc.field_71462_r instanceof FastCmdConfigScreen);
            assertSame(settings, parent(Game.mc.field_71462_r));
        } finally {
            Game.mc.field_71462_r = null;
        }
    }

    /** The editor's Done button is at (213, 220); its first command field at (100, 85). */
    @Test
    public void fastCommandKeyOpensTheEditorOverItsParentAndSavingStopsAtTheBlankCharset() throws Exception {
        ClientCommandHandler.instance.func_71556_a(Game.enter(), "/firstmod");
        Game.tick(1);
        GuiScreen settings = Game.mc.field_71462_r;
        // G is held over one tick and released over the next, because Minecraft.tickKeys only sees
        // key state changes between ticks.
        Keyboard.setKeyDown(Keyboard.KEY_G, true);
        Game.tick(1);
        Keyboard.setKeyDown(Keyboard.KEY_G, false);
        Game.tick(1);
        FastCmdConfigScreen editor = (FastCmdConfigScreen) Game.mc.field_71462_r;
        try {
            assertSame(settings, parent(editor));
            click(100, 85);
            type("/hub");
            Game.render();
            String drawn = Game.mc.field_71466_p.getDrawnStrings().toString();
            assertTrue(drawn, drawn.contains("\"/hub_\" at 75.0, 85.0"));
            assertTrue(drawn.contains("\"G\""));
            // Saving throws IllegalCharsetNameException. The catch then checks that the editor
            // stays open and that no menu file was written.
            click(213, 220);
            fail();
        } catch (IllegalCharsetNameException e) {
            assertSame(editor, Game.mc.field_71462_r);
            assertFalse(Configu7ba1u7406.fastCmdMenuFile.exists());
        } finally {
            Game.mc.field_71462_r = null;
        }
    }

    /** Delete, up, down and add sit at x 66, 86, 106, 126 on y 187. */
    @Test
    public void editorPagesAddMoveAndDeleteWhereAPageExistsAndABrokenFileStopsTheEditor() throws Exception {
        Game.enter();
        ModContext.getContext().openScreen("fastcmd");
        Game.tick(1);
        FastCmdConfigScreen editor = (FastCmdConfigScreen) Game.mc.field_71462_r;
        try {
            // With a single page, delete, up and down change nothing, and the page count stays 1.
            click(66, 187);
            click(86, 187);
            click(106, 187);
            assertEquals(1, editor.menuItems.size());
            click(100, 85);
            type("/hub");
            // Add makes a second page at index 1 and shows it. The first page keeps /hub as entry
            // 1 beside an empty entry 2.
            click(126, 187);
            assertEquals(1, editor.pageIndex);
            assertEquals(2, editor.menuItems.size());
            assertTrue(editor.menuItems.get(0).toString().startsWith("{\"\":{\"1\":{\"\":\"/hub\"},\"2\":{\"\":\"\"}"));
            click(86, 187);
            assertEquals(0, editor.pageIndex);
            Game.render();
            assertEquals(2, Game.mc.field_71466_p.getDrawnStrings().stream().filter(s -> s.text.startsWith("/hub")).count());
            click(106, 187);
            // Down and then delete leave one page at index 0, and a second delete cannot remove
            // the last page.
            click(66, 187);
            assertEquals(0, editor.pageIndex);
            assertEquals(1, editor.menuItems.size());
            click(66, 187);
            assertEquals(1, editor.menuItems.size());
            Game.mc.field_71462_r = null;
            // Opening a menu file the editor cannot load must throw and leave the file's text as
            // it was.
            String broken = "[{\"k\":{\"1\":{}}}]";
            FileUtils.writeStringToFile(Configu7ba1u7406.fastCmdMenuFile, broken, StandardCharsets.UTF_8);
            Configu7ba1u7406.reload();
            try {
                ModContext.getContext().openScreen("fastcmd");
                Game.tick(1);
                fail();
            } catch (IllegalCharsetNameException e) {
                assertEquals(broken, FileUtils.readFileToString(Configu7ba1u7406.fastCmdMenuFile, StandardCharsets.UTF_8));
            }
        } finally {
            Game.mc.field_71462_r = null;
            // Deleting the file and reloading keeps the menu written here from reaching other
            // tests.
            Configu7ba1u7406.fastCmdMenuFile.delete();
            Configu7ba1u7406.reload();
        }
    }
}
