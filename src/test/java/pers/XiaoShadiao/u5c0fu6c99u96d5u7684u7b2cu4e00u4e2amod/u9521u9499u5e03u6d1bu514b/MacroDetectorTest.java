/*
 * Places players in a Game world around the mod's TickListener with the SBMarcoerDetector option
 * on, and reads its hitCounts and currentPlayers. Each suspect stands at y 64, holds a given item
 * and has a row of bedrock at y 61 starting four blocks below its x. The first test ticks until
 * the name shows in chat, checks the drawn quad box and the coloured name, then removes the rod
 * and times the decay. The second compares counts across players that differ in bedrock, item,
 * movement and sneaking.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b;

import static org.junit.Assert.*;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer.DrawCall;
import net.minecraft.client.renderer.WorldRenderer.Vertex;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import org.junit.Test;
import org.junit.runner.RunWith;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.BaseEventHandler;
import standin.LaunchRunner;

/** The sky-island macro detector (TickListener). */
@RunWith(LaunchRunner.class)
public class MacroDetectorTest {
    /**
     * The listener instance the mod registers; hitCounts keeps entries from earlier ticks, so
     * counts only change on ticks.
     */
    final TickListener detector = BaseEventHandler.tickListener;

    @Test
    public void stillRodPlayerNearLavaAndSilverfishIsNamedPastFiftyHitsThenDecays() {
        Game.enter();
        Game.option("SBMarcoerDetector", 1);
        EntityOtherPlayerMP miner = suspect("Miner", 2.5, 0, new ItemStack(Items.field_151112_aM));
        // Lava at (2, 62, 2) and a silverfish at (1.5, 64, 0.5), both next to the miner at x 2.5.
        Game.mc.field_71441_e.func_175656_a(new BlockPos(2, 62, 2), Blocks.field_150353_l.func_176223_P());
        EntitySilverfish silverfish = new EntitySilverfish(Game.mc.field_71441_e);
        silverfish.func_70107_b(1.5, 64, 0.5);
        Game.mc.field_71441_e.func_72838_d(silverfish);
        // The 9000-tick cap stops the loop if the name never appears, so the assertion below fails
        // instead of hanging.
        for (int i = 0; i < 9000 && !Game.chat().contains("Miner"); i++) {
            Game.tick(1);
        }
        assertTrue(Game.chat().contains("Miner"));
        // The name appears at a count of 52, just past fifty.
        assertEquals(52, (int) detector.hitCounts.get(miner));
        Game.render();
        AxisAlignedBB box = miner.func_174813_aQ();
        boolean boxed = false;
        for (DrawCall call : Tessellator.func_178181_a().getDrawCalls()) {
            Vertex v = call.vertices.get(0);
            // A quad draw call (mode 7, GL_QUADS) must start at the box's minimum corner offset by
            // 0.5, 64 and 0.5.
            boxed |= call.mode == 7 && v.x == box.field_72340_a - 0.5 && v.y == box.field_72338_b - 64 && v.z == box.field_72339_c - 0.5;
        }
        assertTrue(boxed);
        boolean notified = false;
        for (net.minecraft.client.gui.FontRenderer.DrawnString text : Game.mc.field_71466_p.getDrawnStrings()) {
            notified |= text.text.equals("Miner") && text.color == 0xFFFF5555;
        }
        assertTrue(notified);
        miner.func_70062_b(0, null);
        // Without the rod the count halves, from 52 to 26. Only an upper bound is asserted for the
        // first halving; the second is timed from a change and is exact to half a tick, halving 26
        // to 13.
        assertTrue(ticksToChange(miner) <= 201);
        assertEquals(26, (int) detector.hitCounts.get(miner));
        // the listener runs in both tick phases, so 400 counts are 200.5 client ticks
        assertEquals(200.5, ticksToChange(miner), 0.5);
        assertEquals(13, (int) detector.hitCounts.get(miner));
    }

    @Test
    public void renamedItemCountsWithMoreThanSevenBedrockOrFiveWithPickaxeWhenStillOrSneaking() {
        Game.enter();
        Game.option("SBMarcoerDetector", 1);
        // Players are 20 blocks apart. The bedrock counts are 8 for Still, 7 for Few and 6 for
        // Pick, and 25 for Walker and Sneaker; Pick holds a different item.
        EntityOtherPlayerMP still = suspect("Still", 20.5, 8, named(Items.field_151045_i));
        EntityOtherPlayerMP few = suspect("Few", 40.5, 7, named(Items.field_151045_i));
        EntityOtherPlayerMP pick = suspect("Pick", 60.5, 6, named(Items.field_151050_s));
        EntityOtherPlayerMP walker = suspect("Walker", 80.5, 25, named(Items.field_151045_i));
        EntityOtherPlayerMP sneaker = suspect("Sneaker", 100.5, 25, named(Items.field_151045_i));
        sneaker.func_70095_a(true);
        // 150 ticks from the snapshot of players: no decay yet, two or three scans
        for (int i = 0, scanned = 0; scanned < 150 && i < 600; i++) {
            walker.func_70107_b(walker.field_70165_t + 0.02, 64, 0.5);
            sneaker.func_70107_b(sneaker.field_70165_t + 0.02, 64, 0.5);
            Game.tick(1);
            scanned += detector.currentPlayers.contains(still) ? 1 : 0;
        }
        int hits = detector.hitCounts.get(still);
        assertTrue(hits >= 2);
        // Seven bedrock with the renamed item is not enough, so Few gets no entry at all.
        assertNull(detector.hitCounts.get(few));
        assertEquals(hits, (int) detector.hitCounts.get(pick));
        assertEquals(hits, (int) detector.hitCounts.get(sneaker));
        // Walker moves 0.02 per tick and gets only one hit; Sneaker moves the same way but,
        // sneaking, counts like Still.
        assertEquals(1, (int) detector.hitCounts.get(walker));
    }

    private static ItemStack named(net.minecraft.item.Item item) {
        return new ItemStack(item).func_151001_c("Drill");
    }

    /** Ticks until the player's hit count changes; gives the ticks taken (the count is left in hitCounts). */
    private int ticksToChange(EntityOtherPlayerMP player) {
        Integer before = detector.hitCounts.get(player);
        int ticks = 0;
        // Stops after 500 ticks and returns 500 if the count never changes.
        while (before.equals(detector.hitCounts.get(player)) && ticks < 500) {
            Game.tick(1);
            ticks++;
        }
        return ticks;
    }

    private static EntityOtherPlayerMP suspect(String name, double x, int bedrock, ItemStack held) {
        EntityOtherPlayerMP player = Game.other(name, x, 64, 0.5);
        player.func_70062_b(0, held);
        for (int i = 0; i < bedrock; i++) {
            // Places bedrock blocks at z 0 from x (int)x - 4 upward; for x 20.5 and 8 blocks, that
            // is x 16 to 23.
            Game.mc.field_71441_e.func_175656_a(new BlockPos((int) x - 4 + i, 61, 0), Blocks.field_150357_h.func_176223_P());
        }
        return player;
    }
}
