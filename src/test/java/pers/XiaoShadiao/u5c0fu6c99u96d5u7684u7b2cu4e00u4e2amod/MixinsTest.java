/*
 * Checks four behaviours in the launched game: the crash report's comment line and the one random
 * draw it uses, the kept title and subtitle, the nickname options' effect on chat lines and tab
 * names, and what leaving a world clears and logs. Each test begins with Game.enter, so every
 * option starts off. Tests that turn an option on turn it off again in finally, so later tests
 * start clean.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.crash.CrashReport;
import net.minecraft.util.IChatComponent;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.State;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import standin.LaunchRunner;

/**
 * The mixins CrashReportMixin, WorldClientMixin, GuiIngameMixin, ChatComponentStyleMixin and
 * GuiPlayerTabOverlayMixin, driven from the stand-in game.
 */
@RunWith(LaunchRunner.class)
public class MixinsTest {

    @Test
    public void crashCommentComesFromTheModsBlankListWithItsRandom() {
        Game.enter();
        Random random = ModContext.getContext().random;
        // Seeding with 7 and then replaying a Random(7) that skips one nextInt(15) shows that
        // building the comment drew exactly one value bounded by 15 from the mod's Random, since
        // the next draws of both match.
        random.setSeed(7);
        String comment = new CrashReport("test", new Exception()).func_71502_e().split("\n")[1];
        assertEquals("// ", comment);
        Random expected = new Random(7);
        expected.nextInt(15);
        assertEquals(expected.nextInt(), random.nextInt());
    }

    @Test
    public void shownTitleAndSubtitleAreKept() {
        Game.enter();
        State state = ModContext.getContext().state;
        Game.mc.field_71456_v.func_175178_a("Victory", "Well played", 10, 70, 20);
        assertEquals("Victory", state.title);
        assertEquals("Well played", state.subTitle);
        // A null title with a subtitle updates only the subtitle in state; both null clears what
        // is displayed but leaves state alone, so state keeps the last real text.
        Game.mc.field_71456_v.func_175178_a(null, "again", -1, -1, -1);
        Game.mc.field_71456_v.func_175178_a(null, null, -1, -1, -1);
        assertEquals("", Game.mc.field_71456_v.getDisplayedTitle());
        assertEquals("Victory", state.title);
        assertEquals("again", state.subTitle);
    }

    /** Both mixins stop on their blank patterns once the option is on. */
    @Test
    public void nicknameStopsAtTheBlankPatterns() {
        Game.enter();
        String me = Game.mc.func_110432_I().func_111285_a();
        Game.receive("<" + me + "> hi", 0);
        IChatComponent line = Game.mc.field_71456_v.func_146158_b().getChatLines().get(0).func_151461_a();
        GuiPlayerTabOverlay tab = Game.mc.field_71456_v.func_175181_h();
        NetworkPlayerInfo mine = new NetworkPlayerInfo(new GameProfile(UUID.randomUUID(), me));
        NetworkPlayerInfo steve = Game.mc.func_147114_u().func_175104_a("Steve");
        // Setting the text option alone changes nothing while ClientNickname1 is still 0, as the
        // next two assertions show.
        Game.text("ClientNickname", "Nick");
        // line was captured before any option changed, yet later calls on the same object give
        // different results, so the formatted text is worked out at each call.
        assertTrue(line.func_150254_d().startsWith("<" + me + "> hi\u00a7r"));
        assertEquals(me, tab.func_175243_a(mine));
        // With the option on, Steve's name passes through unchanged. The local player's own name
        // and the chat line end in the exact exceptions asserted below, which pins down the
        // current behaviour.
        Game.option("ClientNickname1", 1);
        try {
            assertEquals("Steve", tab.func_175243_a(steve));
            try {
                tab.func_175243_a(mine);
                fail();
            } catch (IndexOutOfBoundsException e) {
                assertEquals("No group 1", e.getMessage());
            }
            try {
                line.func_150254_d();
                fail();
            } catch (NumberFormatException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("For input string: \"\""));
            }
        } finally {
            // Reset in finally, so a failed assertion can't leave the option on for later tests.
            Game.option("ClientNickname1", 0);
        }
    }

    @Test
    public void leavingTheWorldReleasesItsSetsAndFieldsWithTheDebugLog() throws Exception {
        Game.enter();
        // Collects the logger's INFO output in a StringWriter, so the test can check what leaving
        // the world logs.
        Logger logger = (Logger) ModContext.getContext().logger;
        StringWriter log = new StringWriter();
        WriterAppender appender = WriterAppender.createAppender(null, null, log, "WorldClientMixin", false, true);
        appender.start();
        logger.addAppender(appender);
        logger.setLevel(Level.INFO);
        try {
            // The first enter already ran, so this enter's leave tears down a world with the
            // option off; the empty log shows that path logs nothing.
            Game.enter();
            assertEquals("", log.toString());
            WorldClient world = Game.mc.field_71441_e;
            NetHandlerPlayClient handler = world.getNetHandler();
            Set<?>[] sets = new Set<?>[3];
            String[] names = {"field_73032_d", "field_73036_L", "field_73038_N"};
            for (int i = 0; i < 3; i++) {
                // The set objects are captured now, so the checks after leave test the same sets
                // even once their fields are null.
                sets[i] = (Set<?>) field(names[i]).get(world);
            }
            // Entering added Steve, so sets 0 and 2 are non-empty, and emptying them later is a
            // real change.
            assertFalse(sets[0].isEmpty());
            assertFalse(sets[2].isEmpty());
            Game.option("", 1);
            Game.leave();
            // After leave, the old handler reports disconnected, the world's handler and
            // field_73033_b are null, and each set is empty, has its field nulled and is named in
            // the log.
            assertTrue(handler.isDisconnected());
            assertNull(world.getNetHandler());
            assertNull(field("field_73033_b").get(world));
            for (int i = 0; i < 3; i++) {
                assertTrue(sets[i].isEmpty());
                assertNull(field(names[i]).get(world));
                assertTrue(log.toString(), log.toString().contains("WorldClient." + names[i]));
            }
        } finally {
            Game.option("", 0);
            logger.removeAppender(appender);
        }
    }

    /**
     * getDeclaredField finds only fields declared on WorldClient itself, not inherited ones, and
     * setAccessible lets the test read private fields.
     */
    private static Field field(String name) throws NoSuchFieldException {
        Field field = WorldClient.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
