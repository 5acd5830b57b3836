/*
 * Tests chat-driven tools: the auto-play sender, the end-of-game flags of ChatEventHandler, the
 * auto fix that holds the sneak key in answer to action-bar lines, and merging of repeated chat
 * lines. Tests run in name order. An @After hook empties MessageSender's queue by reflection so
 * that messages queued in one test are not sent during the next. Chat comes in through
 * Game.receive(text, type), with type 2 used for action-bar lines. Results are read from the sneak
 * key's pressed state and from chat lines that carry a non-zero id.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.lwjgl.input.Keyboard;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.MessageSender;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.u81eau52a8u5f00u6e38u620f.AutoGameStarter;
import standin.LaunchRunner;

/** Auto GG flags, auto play and the delayed messages, auto fix, chat merge. */
@RunWith(LaunchRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatToolsTest {
    /**
     * The sneak binding the fix holds down; every fix assertion watches its pressed state.
     */
    private final KeyBinding sneak = Game.mc.field_71474_y.field_74311_E;

    @Test
    public void autoPlayQueuesTheGameThatTheSenderSendsAfterItsWaitAndTheNextMessageAfterTheNext() throws Exception {
        EntityPlayerSP me = Game.enter();
        Game.sidebar("BED WARS");
        Game.tick(1);
        // The sidebar tick comes first so that the starter sees the bed wars game and queues
        // "bed_wars". ChatSender then queues auto_fix behind it.
        AutoGameStarter.start();
        ChatSender.send(GameMode.AUTO_FIX);
        Game.awaitSent(me, 1, 11000); // the sender's wait is 10 s
        assertEquals(Arrays.asList("bed_wars"), me.getSentMessages());
        assertTrue(ModContext.getContext().enabled);
        // Receiving a line turns enabled off, yet the auto_fix already queued still goes out after
        // the sender's next wait.
        Game.receive("reply", 0);
        assertFalse(ModContext.getContext().enabled);
        Game.awaitSent(me, 2, 11000);
        assertEquals(Arrays.asList("bed_wars", "auto_fix"), me.getSentMessages());
    }

    /** The sender goes on sending what a test queued: drop it before the next test. */
    @After
    public void dropQueuedMessages() throws Exception {
        // Reaches the private queue field of the shared SENDER, so renaming that field breaks this
        // hook.
        Field queue = MessageSender.class.getDeclaredField("queue");
        queue.setAccessible(true);
        ((Collection<?>) queue.get(MessageSender.SENDER)).clear();
    }

    @Test
    public void endOfGameFlagsCountWhileSetAndResetAfter120TickEvents() throws Exception {
        Game.enter();
        // The handler is found among the bus's listeners through reflection, and the last match
        // wins. If none is registered, handler stays null and resetFlags throws.
        ChatEventHandler handler = null;
        Field field = EventBus.class.getDeclaredField("listeners");
        field.setAccessible(true);
        for (Object o : ((Map<?, ?>) field.get(MinecraftForge.EVENT_BUS)).keySet()) {
            handler = o instanceof ChatEventHandler ? (ChatEventHandler) o : handler;
        }
        handler.resetFlags();
        // With Autogg off, an incoming line sets no flag.
        Game.receive("", 0);
        assertFalse(handler.isSkipCheck());
        Game.option("Autogg", 1);
        Game.tick(1);
        Game.receive("", 0);
        // counted on both phases of each tick: 120 tick events are 60 ticks
        Game.tick(59);
        // 59 ticks give 118 events, so the flag still holds. The 60th tick reaches 120 events and
        // clears it.
        assertTrue(handler.isSkipCheck());
        Game.tick(1);
        assertFalse(handler.isSkipCheck());
    }

    @Test
    public void fixStartsOnTheActionBarAndTheNextLineEndsIt() {
        Game.enter();
        Game.option("AutoFixWindows", 1);
        // One id line, numbered 1000, appears when the fix starts. The next chat line lets sneak
        // go but adds no second id line.
        fix();
        assertEquals(Arrays.asList("[1000] "), idLines());
        Game.receive("You can move", 0);
        assertFalse(sneak.func_151470_d());
        assertEquals(Arrays.asList("[1000] "), idLines());
    }

    @Test
    public void fixKeepsAHeldKeyCoolsDownWaitsForAMoveAndSneaksFor3Blocks() {
        EntityPlayerSP me = Game.enter();
        Game.option("AutoFixWindows", 1);
        // The raw key code lets the test hold sneak the way a user would, through Keyboard.
        int key = sneak.func_151463_i();
        fix();
        Keyboard.setKeyDown(key, true);
        Game.tick(1);
        Game.receive("end", 0);
        // The fix has ended, but sneak stays down because the user's key is still held.
        assertTrue(sneak.func_151470_d());
        Keyboard.setKeyDown(key, false);
        Game.tick(1);
        // After the release, 6 action-bar lines are inside the cooldown and do nothing, while the
        // 7th starts the fix. A chat line then ends it, and 7 more do not restart it until the
        // player moves.
        actionBar(6, false);
        actionBar(1, true);
        Game.receive("", 0);
        actionBar(7, false);
        me.func_70107_b(1.6, 64, 0.5);
        Game.tick(1);
        fix();
        Game.receive("", 2);
        assertTrue(sneak.func_151470_d());
        // Sneak is still held at x 4.7 and let go at 4.8. Another action-bar line holds it again,
        // and a chat line ends it.
        me.func_70107_b(4.7, 64, 0.5);
        Game.tick(1);
        assertTrue(sneak.func_151470_d());
        me.func_70107_b(4.8, 64, 0.5);
        Game.tick(1);
        assertFalse(sneak.func_151470_d());
        Game.receive("", 2);
        assertTrue(sneak.func_151470_d());
        Game.receive("Steve", 0);
        assertFalse(sneak.func_151470_d());
    }

    @Test
    public void mergeReplacesTheEarlierLineUnderItsIdWithACount() {
        Game.enter();
        Game.option("RemoveDuplicateMessage", 1);
        // The repeat does not add a line. The first id line is replaced by one ending in the count
        // 2.
        Game.receive("hello there", 0);
        String first = idLines().get(0);
        Game.receive("hello there", 0);
        assertEquals(Arrays.asList(first + "2"), idLines());
        // the event is cancelled, then let through again: blank `raw.contains("")` holds
        assertEquals(Arrays.asList("hello there", "hello there2", "hello there2"), Game.chat());
    }

    @Test
    public void mergeKeeps3LinesOr30InAGame() {
        Game.enter();
        Game.option("RemoveDuplicateMessage", 1);
        // Outside a game, m1 is not merged after m2 to m4, leaving 5 lines. Inside bed wars the
        // repeated m5 is merged, so only m6 to m8 are new and the total is 9.
        for (String s : "m1 m2 m3 m4 m1".split(" ")) {
            Game.receive(s, 0);
        }
        assertEquals(5, idLines().size());
        Game.sidebar("BED WARS");
        Game.tick(1);
        for (String s : "m5 m6 m7 m8 m5".split(" ")) {
            Game.receive(s, 0);
        }
        assertEquals(9, idLines().size());
        // The ninth id line carries m5 with the count 2 appended.
        assertTrue(idLines().get(8).endsWith(" m52"));
    }

    /** Action-bar lines until the fix holds the sneak key (at most 7: the cooldown). */
    private void fix() {
        for (int i = 0; i < 7 && !sneak.func_151470_d(); i++) {
            Game.receive("Fix", 2);
        }
        assertTrue(sneak.func_151470_d());
    }

    private void actionBar(int n, boolean fixed) {
        for (int i = 0; i < n; i++) {
            Game.receive("Fix", 2);
        }
        assertEquals(fixed, sneak.func_151470_d());
    }

    /**
     * Only lines the mod numbered have a non-zero id. Plain received lines have id 0 and are left
     * out.
     */
    private static List<String> idLines() {
        List<String> lines = new ArrayList<>();
        for (ChatLine line : Game.mc.field_71456_v.func_146158_b().getChatLines()) {
            if (line.func_74539_c() != 0) {
                lines.add(line.toString());
            }
        }
        return lines;
    }
}
