/*
 * Opens the help screen with the client command "/firstmod help" and turns its pages with
 * synthetic mouse clicks on the previous and next buttons. After each click, one frame is drawn
 * and the strings drawn at x 15 are counted as the page's lines. lines holds each page's expected
 * count, and clicks past either end must leave the page as it is, also after a resize rebuilds the
 * buttons.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.input.Mouse;

import net.minecraftforge.client.ClientCommandHandler;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import standin.LaunchRunner;

@RunWith(LaunchRunner.class)
public class TextPagesScreenTest {

    /** Clicks GUI (x, y) (427 x 240), draws a frame and counts the page's lines (drawn at x 15). */
    private static long clickAndCountLines(int x) throws Exception {
        // GUI coordinates are doubled for a 480-pixel-high display, and y is flipped because LWJGL
        // mouse y counts from the bottom: 479 - 444 = 35.
        Mouse.setEvent(0, true, 0, x * 2, 479 - 222 * 2);
        Game.mc.field_71462_r.func_146274_d();
        Game.render();
        return Game.mc.field_71466_p.getDrawnStrings().stream().filter(s -> s.x == 15).count();
    }

    /** Previous is at x 18, next at x 409, both on y 222. */
    @Test
    public void helpCommandOpensPagesThatTurnOnlyWhereAPageExists() throws Exception {
        ClientCommandHandler.instance.func_71556_a(Game.enter(), "/firstmod help");
        Game.tick(1);
        assertTrue(Game.mc.field_71462_r instanceof TextPagesScreen);
        long[] lines = {2, 4, 5, 4, 8, 5, 3, 6, 4, 12};
        // Previous on the first page stays on its two lines.
        assertEquals(2, clickAndCountLines(18));
        for (int page = 1; page < 10; page++) {
            assertEquals(lines[page], clickAndCountLines(409));
        }
        // Next on the last page stays on its 12 lines.
        assertEquals(12, clickAndCountLines(409));
        Game.mc.field_71462_r.func_146280_a(Game.mc, 427, 240); // a resize builds the buttons again
        assertEquals(12, clickAndCountLines(409));
        // After the resize, previous goes to the ninth page's 4 lines, so the page index survives
        // the rebuild.
        assertEquals(4, clickAndCountLines(18));
    }
}
