/*
 * Tests in-game aids, each starting from Game.enter(): resource count warnings, enemy-near-bed and
 * projectile warnings, the low-health edge overlay, hotbar cycling on the V key, the boss bar, and
 * hiding of teammates. Handler state is read from the shared BaseEventHandler.state. Output is
 * read back from played sounds, chat lines by id, drawn strings with their colours, and
 * tessellator draw calls. A warning is seen as a change in the colour of a hint's text: TAG once a
 * warning with that text is drawn, INFO while only an info hint is.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import static org.junit.Assert.*;

import java.util.*;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.FontRenderer.DrawnString;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer.DrawCall;
import net.minecraft.client.renderer.WorldRenderer.Vertex;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.BlockPos;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.BossInfo;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintType;
import standin.LaunchRunner;

/** Resource counts, bed and projectile warnings, low health, hotbar cycling, boss bar, teammates. */
@RunWith(LaunchRunner.class)
public class InGameAidsTest {
    /**
     * Colours the tests expect on hint text: TAG for a raised warning, INFO for a plain info hint.
     */
    static final int TAG = 0xFF55FFFF, INFO = 0xFFFFFFFF;
    static final State state = BaseEventHandler.state;

    @Test
    public void resourceCountWarnsOnceAtFiftyTwentyTenAndEveryFiveTicksAtZero() {
        ItemStack[] inv = Game.enter().field_71071_by.field_70462_a;
        Game.option("BlockingDeadChestHighLight", 1);
        Game.sidebar("BED WARS");
        // Slot 0 holds the item named at the head of the line. 30 + 20 of Items.field_151073_bk
        // make 50, the first warn level.
        inv[0] = new ItemStack(Items.field_151011_C);
        inv[5] = new ItemStack(Items.field_151073_bk, 30);
        inv[6] = new ItemStack(Items.field_151073_bk, 20);
        // The right button stays held for the whole test. The finally releases it and ticks so
        // that later tests start with it up.
        Mouse.setButtonDown(1, true);
        try {
            int s = sounds();
            Game.tick(5);
            assertEquals(s + 1, sounds());
            assertEquals("Golden Shovel50", line(1001));
            assertEquals(0xFFFFFF55, hint("Golden Shovel50"));
            // A count of 49 raises nothing. Then 20 alone is the next level and warns once more.
            inv[6].field_77994_a = 19;
            Game.tick(1);
            inv[5] = null;
            inv[6].field_77994_a = 20;
            Game.tick(5);
            assertEquals(s + 2, sounds());
            assertEquals("Golden Shovel20", line(1001));
            inv[6] = null;
            s = sounds();
            for (int i = 0; i < 20; i++) { // both tick phases warn on multiples of 5 of the counter, with a sound on multiples of 10
                int before = sounds();
                Game.tick(1);
                assertTrue(sounds() == before || state.counter.getTick() % 10 < 2);
            }
            // Four sounds in 20 ticks at zero, and the line drops its count.
            assertEquals(s + 4, sounds());
            assertEquals("Golden Shovel", line(1001));
        } finally {
            Mouse.setButtonDown(1, false);
            Game.tick(1);
        }
    }

    @Test
    public void enemyNearOwnBedWarnsOncePerName() {
        Game.enter();
        Game.option("BWAddons", 1);
        Game.sidebar("BED WARS");
        Scoreboard board = Game.mc.field_71441_e.func_96441_U();
        // Steve and Ally are on red and Raider on blue. The team prefix appears in the hint text.
        team(board, "red", "§c[R] ", "Steve", "Ally");
        team(board, "blue", "§9[B] ", "Raider");
        BlockPos bed = new BlockPos(3, 64, 3);
        Game.mc.field_71441_e.func_175656_a(bed, Blocks.field_150324_C.func_176223_P());
        Game.other("Ally", 5, 64, 5);
        EntityOtherPlayerMP raider = Game.other("Raider", 8, 64, 8);
        // 22 ticks let the handler find the bed at (3, 64, 3) and warn about Raider at (8, 64, 8).
        // Ally is a teammate, so no warning names Ally.
        Game.tick(22);
        assertEquals(bed, state.targetPos);
        assertEquals("Raider", line(90001));
        assertEquals(TAG, hint("§9[B] Raider"));
        assertEquals(Collections.singleton("Raider"), new HashSet<>(state.warnedNames));
        // An info hint with the same text stays INFO, so a name already in warnedNames is not
        // warned about again.
        HintMessage.show("§9[B] Raider", HintType.INFO, 5000, true);
        Game.tick(3);
        assertEquals(INFO, hint("§9[B] Raider"));
        // Once Raider is out at (20, 20), warnedNames empties within one tick.
        raider.func_70107_b(20, 64, 20);
        Game.tick(1);
        assertTrue(state.warnedNames.isEmpty());
    }

    @Test
    public void fatigueAndIncomingProjectilesWarnOnceEach() {
        EntityPlayerSP me = Game.enter();
        Game.option("BWAddons", 1);
        Game.sidebar("BED WARS");
        me.func_70690_d(new PotionEffect(4, 1000, 0));
        // The effect added with id 4 warns on the first tick and not again over the next 3.
        assertEquals(TAG, warnedAfter(1));
        assertEquals(INFO, warnedAfter(3));
        // Removing the effect and ticking lets the next add warn again.
        me.func_82170_o(4);
        Game.tick(1);
        me.func_70690_d(new PotionEffect(4, 1000, 0));
        assertEquals(TAG, warnedAfter(1));
        me.func_82170_o(4);
        EntityOtherPlayerMP foe = Game.other("Foe", 6.5, 64, 0.5);
        spawn(new EntityArrow(Game.mc.field_71441_e, me), 6.5, 3.3, -1); // own arrow
        spawn(new EntityArrow(Game.mc.field_71441_e, foe), 6.5, 3.3, 1); // flying away
        spawn(new EntityArrow(Game.mc.field_71441_e, foe), 6.5, 3.9, -1); // passing 3.4 blocks off
        // None of the three arrows warns. The last one passes at z 3.9, which is 3.4 from the
        // player at 0.5.
        assertEquals(INFO, warnedAfter(2));
        EntityArrow arrow = new EntityArrow(Game.mc.field_71441_e, foe);
        // This arrow passes at z 3.3, 2.8 off, and warns once.
        spawn(arrow, 6.5, 3.3, -1);
        assertEquals(TAG, warnedAfter(1));
        assertEquals(INFO, warnedAfter(3));
        EntityFireball fireball = new EntityFireball(Game.mc.field_71441_e);
        spawn(fireball, 30.5, 3.3, -0.5);
        assertEquals(TAG, warnedAfter(1));
        EntityFireball fast = new EntityFireball(Game.mc.field_71441_e);
        spawn(fast, 32.5, 3.3, -1.5); // not scaled as the slow one: its steps pass 1.6 blocks off
        assertEquals(TAG, warnedAfter(1));
        // Only the projectiles that warned end up in trackedEntities.
        assertEquals(new HashSet<>(Arrays.asList(arrow, fireball, fast)), new HashSet<>(state.trackedEntities));
    }

    @Test
    public void lowHealthDrawsRedEdgesPulsing() {
        EntityPlayerSP me = Game.enter();
        Game.option("DyingTip", 1);
        // No red quads at 5.5 health; at 5 the overlay appears.
        me.func_70606_j(5.5F);
        Game.render();
        assertTrue(redQuads().isEmpty());
        me.func_70606_j(5);
        Game.render();
        List<DrawCall> quads = redQuads();
        // One quad per edge. Exactly two of its vertices are lit, and they lie on the same edge of
        // the 427 × 240 screen.
        assertEquals(4, quads.size());
        for (DrawCall quad : quads) {
            List<Vertex> lit = new ArrayList<>();
            for (Vertex v : quad.vertices) {
                if (v.alpha > 0) {
                    lit.add(v);
                }
            }
            assertEquals(2, lit.size());
            Vertex a = lit.get(0), b = lit.get(1);
            assertTrue(quad.vertices.toString(), a.x == b.x && (a.x == 0 || a.x == 427) || a.y == b.y && (a.y == 0 || a.y == 240));
        }
        int min = 255, max = 0;
        for (int frame = 0; frame < 100; frame++) {
            Game.render();
            int alpha = redQuads().get(0).vertices.get(0).alpha;
            if (frame >= 55) {
                min = Math.min(min, alpha);
                max = Math.max(max, alpha);
            }
        }
        assertEquals(54, min); // 75 - (255 - 150) / 5
        assertEquals(75, max); // 75 - (255 - 255) / 5
    }

    @Test
    public void activateKeyCyclesUsableHotbarSlotsAndUsesBetween() {
        EntityPlayerSP me = Game.enter();
        ItemStack[] inv = me.field_71071_by.field_70462_a;
        List<ItemStack> expected = Arrays.asList(inv[1] = new ItemStack(Items.field_151112_aM), inv[2] = new ItemStack(Items.field_151011_C),
                inv[4] = new ItemStack(Items.field_151047_v, 1, 1560), inv[1], inv[2]);
        inv[3] = new ItemStack(Items.field_151037_a, 1, 5); // worn: skipped
        int used = Game.mc.field_71442_b.getUsedItems().size();
        List<Integer> slots = new ArrayList<>();
        Keyboard.setKeyDown(Keyboard.KEY_V, true);
        for (int i = 0; i < 400 && slots.size() < 6; i++) {
            int before = me.field_71071_by.field_70461_c;
            Game.tick(1);
            if (me.field_71071_by.field_70461_c != before) {
                slots.add(me.field_71071_by.field_70461_c);
            }
        }
        assertEquals(Arrays.asList(1, 2, 4, 1, 2, 4), slots);
        // Only the uses recorded since the test began are kept, with nulls dropped. The first five
        // must match the items in cycle order.
        List<ItemStack> uses = new ArrayList<>(Game.mc.field_71442_b.getUsedItems());
        uses = uses.subList(used, uses.size());
        uses.removeAll(Collections.singleton(null));
        assertEquals(expected, uses.subList(0, 5));
        // The use binding is left pressed on code -99 before V is released. After the tick it must
        // be up.
        net.minecraft.client.settings.KeyBinding.func_74510_a(-99, true);
        Keyboard.setKeyDown(Keyboard.KEY_V, false);
        Game.tick(1);
        assertFalse(Game.mc.field_71474_y.field_74313_G.func_151470_d());
        inv[2] = null;
        // Slot 2 is emptied, then refilled with Items.field_151100_aR. Each short press of 4 ticks
        // adds one chat line.
        for (int press = 1; press <= 2; press++) {
            Keyboard.setKeyDown(Keyboard.KEY_V, true);
            Game.tick(4);
            Keyboard.setKeyDown(Keyboard.KEY_V, false);
            Game.tick(1);
            assertEquals(press, Game.chat().size());
            inv[2] = new ItemStack(Items.field_151100_aR);
        }
    }

    @Test
    public void bossBarDrawsTrackedBossesAndDropsThem() {
        Game.enter();
        Game.option("BossBar", 1);
        Game.option("BossBarDisplayLimit", 1);
        try {
            EntityWither wither = new EntityWither(Game.mc.field_71441_e);
            wither.func_70606_j(150);
            Game.mc.field_71441_e.func_72838_d(wither);
            Game.tick(1);
            Game.render();
            // While the option is on, the vanilla boss bar is not drawn. The wither's name is
            // drawn at y 2.0.
            assertFalse(Game.mc.wasBossBarDrawn());
            assertEquals(Arrays.asList("entity.Wither.name§r@2.0"), names());
            // The 182-wide bar starting at x 122 is half full at health 150 and a quarter full at
            // 75, so the full bar matches 300.
            assertEquals(122 + 91, bar(239, 42, 37), 0.01);
            wither.func_70606_j(75);
            Game.render();
            assertEquals(122 + 45.5, bar(239, 42, 37), 0.01);
            assertEquals(122 + 182 * (0.5 - 0.0018), bar(207, 202, 17), 0.01);
            // With a limit of 1 only one name is drawn. Raising the limit to 3 shows both bosses.
            Game.mc.field_71441_e.func_72838_d(new EntityDragon(Game.mc.field_71441_e));
            Game.tick(1);
            Game.render();
            assertEquals(1, names().size());
            Game.option("BossBarDisplayLimit", 3);
            Game.render();
            assertEquals(2, names().size());
            Game.mc.field_71441_e.func_72900_e(wither);
            Game.render();
            // The removed wither disappears from the next frame and from bossInfos.
            assertEquals(Arrays.asList("entity.Dragon.name§r@2.0"), names());
            assertFalse(BossInfo.bossInfos.containsKey(wither));
            EntitySilverfish other = new EntitySilverfish(Game.mc.field_71441_e);
            BossInfo.track(other, false); // not tracked yet: nothing to update
            assertFalse(BossInfo.bossInfos.containsKey(other));
            BossInfo.track(other);
            // The tracked silverfish is still listed after 100 frames and gone on the 101st.
            for (int frame = 0; frame < 100; frame++) {
                Game.render();
            }
            assertEquals(2, names().size());
            Game.render();
            assertEquals(1, names().size());
            Game.option("BossBar", 0);
            // With the option off, the vanilla bar is drawn again.
            Game.render();
            assertTrue(Game.mc.wasBossBarDrawn());
        } finally {
            // Puts the limit back to 3 for later tests.
            Game.option("BossBarDisplayLimit", 3);
        }
    }

    @Test
    public void teammatesNearbyLoseBoxAndAreNotRendered() {
        Game.enter();
        Game.option("BWHideTeammates", 1);
        Game.sidebar("BED WARS");
        team(Game.mc.field_71441_e.func_96441_U(), "red", "§c", "Steve", "Mate", "FarMate");
        EntityOtherPlayerMP mate = Game.other("Mate", 3, 64, 0.5);
        EntityOtherPlayerMP far = Game.other("FarMate", 30, 64, 0.5);
        EntityOtherPlayerMP foe = Game.other("Foe", 4, 64, 0.5);
        Game.tick(1);
        Game.render();
        // Mate, 2.5 from the player, has the bound 0. FarMate at x 30 and Foe at x 4 keep a bound
        // 0.3 past their x. Only Foe is rendered, and turning the option off brings back all 3
        // players.
        assertEquals(0, mate.func_174813_aQ().field_72336_d, 0);
        assertEquals(30.3, far.func_174813_aQ().field_72336_d, 1e-6);
        assertEquals(4.3, foe.func_174813_aQ().field_72336_d, 1e-6);
        assertEquals(Arrays.asList(foe), Game.mc.getRenderedPlayers());
        Game.option("BWHideTeammates", 0);
        Game.render();
        assertEquals(3, Game.mc.getRenderedPlayers().size());
    }

    /**
     * The team is created under name with the prefix, and each member string is added to it.
     */
    private static void team(Scoreboard board, String name, String prefix, String... members) {
        ScorePlayerTeam team = board.func_96527_f(name);
        team.func_96666_b(prefix);
        for (String member : members) {
            board.func_151392_a(member, name);
        }
    }

    /**
     * x and z give the spot, y is always 65, and motionX is the only speed set.
     */
    private static void spawn(net.minecraft.entity.Entity projectile, double x, double z, double motionX) {
        projectile.func_70107_b(x, 65, z);
        projectile.field_70159_w = motionX;
        Game.mc.field_71441_e.func_72838_d(projectile);
    }

    /** Shows a marker hint with the warnings' blank text, runs the ticks and gives the colour that text is drawn in. */
    private static int warnedAfter(int ticks) {
        HintMessage.show("", HintType.INFO, 5000, true);
        Game.tick(ticks);
        return hint("");
    }

    /**
     * The last drawn string with that text decides the colour. 0 means the text was not drawn.
     */
    private static int hint(String text) {
        Game.render();
        int colour = 0;
        for (DrawnString s : Game.mc.field_71466_p.getDrawnStrings()) {
            colour = s.text.equals(text) ? s.color : colour;
        }
        return colour;
    }

    /**
     * Gives the text of the first line with that id, or null when no line has it.
     */
    private static String line(int id) {
        for (ChatLine line : Game.mc.field_71456_v.func_146158_b().getChatLines()) {
            if (line.func_74539_c() == id) {
                return line.func_151461_a().func_150260_c();
            }
        }
        return null;
    }

    private static int sounds() {
        return Game.mc.func_147118_V().getPlayedSounds().size();
    }

    /**
     * Keeps calls of mode 7 whose first vertex has the given colour, as used by redQuads and bar.
     */
    private static List<DrawCall> quads(int red, int green, int blue) {
        List<DrawCall> found = new ArrayList<>();
        for (DrawCall call : Tessellator.func_178181_a().getDrawCalls()) {
            Vertex v = call.vertices.get(0);
            if (call.mode == 7 && v.red == red && v.green == green && v.blue == blue) {
                found.add(call);
            }
        }
        return found;
    }

    private static List<DrawCall> redQuads() {
        return quads(255, 0, 0);
    }

    /** The right end of the first bar drawn in that colour. */
    private static double bar(int red, int green, int blue) {
        return quads(red, green, blue).get(0).vertices.get(0).x;
    }

    /**
     * Each name carries "@" and the y it was drawn at, so both the order and the position of the
     * rows are checked.
     */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (DrawnString s : Game.mc.field_71466_p.getDrawnStrings()) {
            if (s.text.startsWith("entity.")) {
                names.add(s.text + "@" + s.y);
            }
        }
        return names;
    }
}
