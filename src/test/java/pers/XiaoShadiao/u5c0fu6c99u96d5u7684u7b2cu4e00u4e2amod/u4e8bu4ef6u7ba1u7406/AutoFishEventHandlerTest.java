/*
 * Runs auto fishing through one long test. A hook that was never spawned moves in and out of a
 * water block, and the rod comes and goes from slot 0. Whether the use key is pressed shows
 * whether a reel started. Reseeding the context's random before each tick keeps the start from
 * waiting, sleeps cover the lockout of more than 2100 ms between starts, and hint colours show
 * which messages are up.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer.DrawnString;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import standin.LaunchRunner;

/** Auto fishing. One start per 2.1 s, so it is all one test with one wait for that lockout. */
@RunWith(LaunchRunner.class)
public class AutoFishEventHandlerTest {
    final KeyBinding key = Game.mc.field_71474_y.field_74313_G; // the key the handler presses: use, on the right mouse button

    /** One tick with the random seeded so that a start presses the key at once (1 in 5). */
    boolean starts() {
        // Each attempt gets the same draw because the random is reseeded here, so a start shows
        // within this tick. Without the reseed the key press could come a tick later and the
        // assertion would see nothing.
        ModContext.getContext().random.setSeed(0);
        Game.tick(1);
        return key.func_151470_d();
    }

    /**
     * Counts blank strings drawn in the given colour in a fresh frame. 0xFFFFFF55 is the colour
     * this test expects for the stop warning.
     */
    static int hints(int colour) {
        Game.render();
        int n = 0;
        for (DrawnString s : Game.mc.field_71466_p.getDrawnStrings()) {
            n += s.text.isEmpty() && s.color == colour ? 1 : 0; // hint texts are hidden (blank)
        }
        return n;
    }

    @Test
    public void reelStartsOnDipOrBiteOncePer2100msAndStopsWithoutTheRod() throws Exception {
        EntityPlayerSP player = Game.enter();
        Game.option("AutoFish", 1);
        EntityFishHook hook = new EntityFishHook(Game.mc.field_71441_e, player); // not spawned: entering a chunk counts as a cast
        // With water at y 62, a hook at 63.5 is out of the water. A hook at 62.9 is in the water
        // but at fraction .9, above the .84 mark; at 62.5 it has dipped.
        Game.mc.field_71441_e.func_175656_a(new BlockPos(3, 62, 0), Blocks.field_150355_j.func_176223_P());
        hook.func_70107_b(3.5, 62.5, 0.5);
        assertFalse(starts()); // no rod
        ItemStack rod = new ItemStack(Items.field_151112_aM);
        player.field_71071_by.field_70462_a[0] = rod;
        hook.func_70107_b(3.5, 63.5, 0.5);
        assertFalse(starts()); // out of water
        hook.func_70107_b(3.5, 62.9, 0.5);
        assertFalse(starts()); // not below .84
        Game.mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation(""))); // bite (hidden name: blank)
        assertTrue(starts());
        player.field_71071_by.field_70462_a[0] = null; // gone before the 100-350 ms delay ends
        Thread.sleep(2101); // the lockout is "more than 2100 ms"
        assertFalse(key.func_151470_d());
        // With the rod gone when the delayed press came due, the key stays up and a single warning
        // is shown.
        assertEquals(1, hints(0xFFFFFF55)); // the stop warning
        player.field_71071_by.field_70462_a[0] = rod;
        hook.func_70107_b(3.5, 62.5, 0.5);
        assertTrue(starts()); // dip below .84
        // Polls for up to 100 × 5 ms, about half a second, for the handler to let the key go after
        // its delay.
        for (int i = 0; i < 100 && key.func_151470_d(); i++) {
            Thread.sleep(5);
        }
        assertFalse(key.func_151470_d()); // set back
        // The hook is still below .84, but this attempt falls inside the lockout of the start just
        // made, so nothing starts. The stop warning from before is gone and two white hints
        // remain.
        assertFalse(starts()); // within 2.1 s
        assertEquals(2, hints(0xFFFFFFFF));
        assertEquals(0, hints(0xFFFFFF55));
    }
}
