/*
 * Drives the anti-AFK option through Game's helpers and reads the counter from
 * BaseEventHandler.state after every tick. The first test expects exactly one of the four bindings
 * in ways to be held, the one at counter modulo 4, and the other binding to be down only on counts
 * divisible by three. The second expects an open screen to be gone after one tick.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import standin.LaunchRunner;

/** Anti-AFK. */
@RunWith(LaunchRunner.class)
public class InputHandlerTest {

    @Test
    public void eachTickHoldsOneDirectionByTheCounterAndJumpsOnEveryThird() {
        Game.enter();
        Game.option("AntiAFK", 1);
        GameSettings s = Game.mc.field_71474_y;
        KeyBinding[] ways = {s.field_74351_w, s.field_74370_x, s.field_74368_y, s.field_74366_z};
        for (int i = 0; i < 12; i++) {
            Game.tick(1);
            int count = BaseEventHandler.state.counter.getTick();
            for (int k = 0; k < 4; k++) {
                // With a count of 6, only ways[2] may be down (6 % 4 = 2); the same count also has
                // the other binding down, because 6 % 3 = 0.
                assertEquals(k == count % 4, ways[k].func_151470_d());
            }
            assertEquals(count % 3 == 0, s.field_74314_A.func_151470_d());
        }
    }

    @Test
    public void anOpenScreenIsClosed() {
        Game.enter();
        Game.option("AntiAFK", 1);
        Game.mc.func_147108_a(new GuiScreen());
        Game.tick(1);
        assertNull(Game.mc.field_71462_r);
    }
}
