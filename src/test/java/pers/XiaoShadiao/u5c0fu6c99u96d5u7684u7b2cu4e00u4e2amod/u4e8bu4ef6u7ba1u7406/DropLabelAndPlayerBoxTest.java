/*
 * Tests resource drop labels and player boxes, reusing labels() and calls() from ArmorStandTest
 * through a static import. Drops and players are added straight to the client world. The event
 * manager or player tracker is then ticked by hand before a frame is rendered and read back.
 * Labels show counts summed over nearby drops, and a filled cyan box shows up as 4 draw calls.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import static org.junit.Assert.*;
import static pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.ArmorStandTest.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import standin.LaunchRunner;

/** The drop labels (EventManagerThread) and the player boxes (PlayerTracker). */
@RunWith(LaunchRunner.class)
public class DropLabelAndPlayerBoxTest {
    /**
     * The item every test drops as its main resource.
     */
    static final Item D = Items.field_151045_i;

    /**
     * Bed wars needs both the BWAddons option and the sidebar title, plus a tick so the title is
     * read.
     */
    static void bedWars() {
        Game.enter();
        Game.option("BWAddons", 1);
        Game.sidebar("BED WARS");
        Game.tick(1);
    }

    static void drop(double x, double z, Item item, int count) {
        Game.mc.field_71441_e.func_72838_d(new EntityItem(Game.mc.field_71441_e, x, 64, z, new ItemStack(item, count)));
    }

    @Test
    public void diamondsAndEmeraldsNearbyAreCountedAsOneLabelledGroup() {
        bedWars();
        drop(10.5, 0.5, D, 2);
        drop(11.5, 0.5, Items.field_151166_bC, 4);
        drop(12.5, 0.5, D, 3);
        BaseEventHandler.eventManager.tick();
        // The D drops 1 block either side of the other drop add up to 2 + 3 = 5. The
        // Items.field_151166_bC drop gives 4.
        assertEquals(Arrays.asList("5", "4"), labels());
    }

    @Test
    public void groupsSplitAt4BlocksLabelsStartPast7AndReach300() {
        bedWars();
        drop(10.5, 0.5, D, 1);
        drop(14.5, 0.5, D, 2); // 4 from the first: a group of its own
        drop(0.5, 8.5, D, 3);
        drop(-6.5, 0.5, D, 6); // 7 away: no label
        drop(301.5, 0.5, D, 8); // out of range
        drop(20.5, 0.5, Items.field_151032_g, 9); // not a resource
        BaseEventHandler.eventManager.tick();
        // Sorted, because the order of labels across groups is not part of the check. The drop at
        // z 8.5 is 8 from the player at 0.5 and passes the limit of 7, so it gets the label 3.
        List<String> labels = labels();
        Collections.sort(labels);
        assertEquals(Arrays.asList("1", "2", "3"), labels);
    }

    /** Config lines can't reach the colour branches (hidden separator and pattern); a name of an option can. */
    @Test
    public void aPlayerNamedAsAnOptionGetsAFilledCyanBox() {
        Game.enter();
        // AutoFish matches an option key and Bob does not, so 4 calls means one box, for AutoFish.
        Game.other("AutoFish", 3.5, 64, 0.5);
        Game.other("Bob", 5.5, 64, 0.5);
        BaseEventHandler.playerTracker.tick();
        labels();
        assertEquals(4, calls(0, 255, 255));
    }

    @Test
    public void hiddenFarDeadAndLeftPlayersGetNoBox() {
        Game.enter();
        EntityOtherPlayerMP dead = Game.other("AutoFish", 3.5, 64, 0.5);
        Game.other("BossBar", 4.5, 64, 0.5);
        Game.other("DyingTip", 5.5, 64, 0.5).func_82142_c(true);
        Game.other("Autogg", 6.5, 64, 0.5).setSpectator(true);
        Game.other("AntiAFK", 300.6, 64, 0.5);
        BaseEventHandler.playerTracker.tick();
        labels();
        // 8 calls: only AutoFish and BossBar get a box. DyingTip is hidden the way stand() hides a
        // stand, Autogg is a spectator, and AntiAFK is 300.1 away, past the 300 limit the drop
        // test also shows.
        assertEquals(8, calls(0, 255, 255));
        dead.func_70106_y();
        labels();
        // The dead player loses its box. Entering again clears the tracked players.
        assertEquals(4, calls(0, 255, 255));
        Game.enter();
        labels();
        assertEquals(0, calls(0, 255, 255));
    }
}
