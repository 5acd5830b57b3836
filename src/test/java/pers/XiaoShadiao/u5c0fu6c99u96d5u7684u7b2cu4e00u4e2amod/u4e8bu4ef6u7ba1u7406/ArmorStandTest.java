/*
 * Tests two armor-stand features: the hitbox handler clearing the box of invisible stands near a
 * player who holds certain items, and the distance label over invisible bow-holding stands in a
 * murder game. The helpers add stands to the client world and turn the murder game on through an
 * option plus a sidebar title. They also render a frame and read back its drawn strings and draw
 * calls. Every test begins with Game.enter(), and the last test shows that entering again drops
 * the stands tracked in the earlier world. murder() has to run before a bow stand joins, or that
 * stand is never labelled.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer.DrawnString;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer.DrawCall;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.AxisAlignedBB;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import standin.LaunchRunner;

/** ArmorStandHitboxHandler and ArmorStandDistanceRenderer. */
@RunWith(LaunchRunner.class)
public class ArmorStandTest {
    /**
     * One bow instance, held by every bow stand and included in the item loop.
     */
    static final Item BOW = new ItemBow();

    /**
     * held may be null, which leaves slot 0 empty. The y value is always 64, and invisible is
     * passed through as given.
     */
    static EntityArmorStand stand(double x, double z, boolean invisible, Item held) {
        EntityArmorStand s = new EntityArmorStand(Game.mc.field_71441_e);
        s.func_70107_b(x, 64, z);
        s.func_82142_c(invisible);
        s.func_70062_b(0, held == null ? null : new ItemStack(held));
        Game.mc.field_71441_e.func_72838_d(s);
        return s;
    }

    /**
     * Two bounds of the box are equal once the handler has cleared it, so equality is what these
     * tests read as "no box".
     */
    static boolean flat(EntityArmorStand s) {
        AxisAlignedBB b = s.func_174813_aQ();
        return b.field_72336_d == b.field_72340_a;
    }

    /**
     * The single tick lets the handlers read the sidebar title. Stands that joined before this
     * call stay untracked.
     */
    static void murder() {
        Game.option("MMShowBowLocation", 1);
        Game.sidebar("MURDER MYSTERY");
        Game.tick(1);
    }

    /**
     * Strings drawn at x <= 0 are taken to be world labels. Blank strings are skipped.
     */
    static List<String> labels() {
        Game.render();
        List<String> texts = new ArrayList<>();
        for (DrawnString s : Game.mc.field_71466_p.getDrawnStrings()) {
            if (!s.text.isEmpty() && s.x <= 0) { // world labels are centred on their spot; hints sit at the screen's right
                texts.add(s.text);
            }
        }
        return texts;
    }

    /** Draw calls of the last frame in that colour (a filled box is 4). */
    static int calls(int r, int g, int b) {
        // Only the first vertex's colour is compared, so one filled box adds 4 to the count.
        int n = 0;
        for (DrawCall c : Tessellator.func_178181_a().getDrawCalls()) {
            n += c.vertices.get(0).red == r && c.vertices.get(0).green == g && c.vertices.get(0).blue == b ? 1 : 0;
        }
        return n;
    }

    @Test
    public void invisibleStandsWithin15LoseTheirBoxWhileASwordIsHeld() {
        EntityPlayerSP player = Game.enter();
        Game.option("RemoveInvAmStHitbox", 1);
        player.field_71071_by.field_70462_a[0] = new ItemStack(new ItemSword(1));
        EntityArmorStand near = stand(5.5, 0.5, true, null);
        EntityArmorStand visible = stand(5.5, 0.5, false, null);
        EntityArmorStand edge = stand(0.5, 15.5, true, null);
        EntityArmorStand far = stand(0.5, -14.7, true, null);
        // The player is at x 0.5, z 0.5, so near is 5 away and edge is exactly 15 away. far is 0.5
        // + 14.7 = 15.2 away, past the limit, and keeps its box, as does the visible stand.
        BaseEventHandler.hitboxHandler.tick();
        Game.tick(1);
        assertTrue(flat(near) && flat(edge));
        assertFalse(flat(visible) || flat(far));
    }

    @Test
    public void onlyToolsHoesRodsSwordsShearsAndBowsClearTheBox() {
        EntityPlayerSP player = Game.enter();
        Game.option("RemoveInvAmStHitbox", 1);
        EntityArmorStand s = stand(2.5, 0.5, true, null);
        BaseEventHandler.hitboxHandler.tick();
        for (Item item : new Item[] {new ItemPickaxe(1), new ItemHoe(1), Items.field_151112_aM, new ItemShears(), BOW, Items.field_151045_i, null}) {
            s.func_70107_b(2.5, 64, 0.5);
            player.field_71071_by.field_70462_a[0] = item == null ? null : new ItemStack(item);
            Game.tick(1);
            // Every item clears the box except Items.field_151045_i and the empty slot.
            // String.valueOf(item) names the failing item in the message.
            assertEquals(String.valueOf(item), item != null && item != Items.field_151045_i, flat(s));
        }
    }

    @Test
    public void bowStandShowsDistanceToNearestTabListedPlayer() {
        Game.enter();
        murder();
        stand(0.5, 10.5, true, BOW);
        EntityOtherPlayerMP alex = Game.other("Alex", 0.5, 64, 12.5);
        EntityOtherPlayerMP ghost = new EntityOtherPlayerMP(Game.mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Ghost"));
        ghost.func_70107_b(0.5, 64, 11.5); // not in the tab list
        Game.mc.field_71441_e.func_72838_d(ghost);
        // Alex at z 12.5 is 2 from the stand at 10.5, so the label reads 2 and the box is red.
        // Ghost is nearer but is not in the tab list, so it is ignored. Once Alex is removed, the
        // label reads 1000 and the box turns green.
        assertEquals(Arrays.asList("2"), labels());
        assertEquals(4, calls(255, 0, 0)); // near: red
        Game.mc.field_71441_e.func_72900_e(alex);
        assertEquals(Arrays.asList("1000"), labels());
        assertEquals(4, calls(0, 255, 0)); // none: green
    }

    @Test
    public void onlyTrackedLiveInvisibleBowStandsAreDrawnUntilUnload() {
        Game.enter();
        stand(0.5, 5.5, true, BOW); // joins before the murder game is known
        murder();
        stand(0.5, 6.5, false, BOW);
        stand(0.5, 7.5, true, null);
        EntityArmorStand dead = stand(0.5, 8.5, true, BOW);
        stand(0.5, 9.5, true, BOW);
        // Only the stands at 8.5 and 9.5 are labelled. The one at 5.5 joined before murder(), the
        // one at 6.5 is visible, and the one at 7.5 holds nothing. After dead is killed one label
        // is left, and entering again leaves none.
        assertEquals(2, labels().size());
        dead.func_70106_y();
        assertEquals(1, labels().size());
        Game.enter();
        murder();
        assertEquals(0, labels().size());
    }
}
