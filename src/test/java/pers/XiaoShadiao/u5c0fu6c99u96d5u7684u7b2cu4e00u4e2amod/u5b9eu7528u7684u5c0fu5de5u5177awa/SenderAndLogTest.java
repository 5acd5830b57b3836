/*
 * Captures root-logger output through an appender attached in Before and removed in After, with
 * the level raised to WARN for each test. With that in place, the tests drive AutoChatThread, the
 * ad sender threads, the event-bus timing trace and ChatLog through Game. The appender keeps only
 * events with a blank logger name, as "LEVEL message" strings. After each test the config file is
 * deleted and reloaded, so options and texts set by one test don't reach the next. Sender threads
 * are found by scanning all live threads for AdSendThread instances.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import pers.XiaoShadiao.NMSLException;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import standin.LaunchRunner;

/** The auto chat thread, the ad sender and the timing log (whose logger, like the auto chat's, is the root logger: its name is blank). */
@RunWith(LaunchRunner.class)
public class SenderAndLogTest {
    /**
     * The cast to the core Logger gives access to addAppender and setLevel, which the log4j API
     * Logger interface lacks.
     */
    private static final Logger ROOT = (Logger) LogManager.getLogger("");
    /**
     * A copy-on-write list, because events may be appended from other threads while the test
     * thread reads the list.
     */
    private final List<String> logged = new CopyOnWriteArrayList<>();
    private final AbstractAppender appender = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
        @Override
        public void append(LogEvent event) {
            if (event.getLoggerName().isEmpty()) {
                // An ERROR event with an empty message becomes "ERROR ", the entry the auto chat
                // test looks for.
                logged.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        }
    };
    /**
     * Read at construction, before capture() raises the level, so restore() can put back the
     * original level.
     */
    private final Level level = ROOT.getLevel();

    @Before
    public void capture() {
        appender.start();
        ROOT.addAppender(appender);
        ROOT.setLevel(Level.WARN);
    }

    @After
    public void restore() {
        ROOT.removeAppender(appender);
        ROOT.setLevel(level);
        Configu7ba1u7406.configFile.delete(); // numbers and texts back to their defaults
        Configu7ba1u7406.reload();
    }

    @Test
    public void autoChatSendsGgAndTheSecondMessageInTheOrderOfTheirDelays() {
        EntityPlayerSP me = Game.enter();
        Game.option("Autogg", 1);
        Game.option("SecondMessage", 1);
        Game.option("AutoggDelay", 0);
        Game.option("SecondMessageDelay", 0);
        Game.text("GGMessage", "\u00a7agg");
        Game.text("ReplayList", "k");
        // run() is called on the test thread, so it has finished before the assertions and no
        // waiting is needed.
        new AutoChatThread().run();
        assertEquals(Arrays.asList("", "", "k"), Game.chat());
        Game.option("AutoggDelay", 1);
        new AutoChatThread().run();
        Game.option("SecondMessage", 0);
        new AutoChatThread().run();
        assertEquals(Arrays.asList("gg", "k", "k", "gg", "gg"), me.getSentMessages());
        Game.text("GGMessage", "");
        new AutoChatThread().run();
        // A blank GG message is still sent as a sixth message and logs an ERROR with an empty
        // message; the next render must draw NMSLException's class name.
        assertEquals("", me.getSentMessages().get(5));
        assertTrue(logged.contains("ERROR "));
        Game.render();
        assertTrue(Game.mc.field_71466_p.getDrawnStrings().toString().contains(NMSLException.class.getName()));
        Game.option("Autogg", 0);
        new AutoChatThread().run();
        // With Autogg off, a run sends nothing and the count stays at 6.
        assertEquals(6, me.getSentMessages().size());
    }

    @Test
    public void theModStartsTheAdSenderInAWorldItSendsInTurnWaitingItsDelayAndStartsAgainInTheNextWorld() throws Exception {
        Game.leave();
        Game.option("AdSender", 1);
        Game.text("AdMessage", "ab"); // the blank separator splits it into characters
        Game.option("AdSendMinDelay", 20);
        Game.option("AdSendMaxDelay", 20);
        Game.tick(1);
        assertTrue(senders().isEmpty()); // no player: nothing starts
        EntityPlayerSP me = Game.enter();
        Game.tick(1);
        assertTrue(senders().isEmpty()); // option off
        Game.option("AdSender", 1);
        long start = System.currentTimeMillis();
        Game.tick(2);
        assertEquals(1, senders().size());
        Game.awaitSent(me, 3, 2000);
        // Three sends span at least two of the 20-unit waits, hence the 40 ms floor.
        assertTrue(System.currentTimeMillis() - start >= 40);
        Game.leave(); // the sender ends on the missing player
        awaitNoSender();
        List<String> sent = me.getSentMessages();
        assertTrue(sent.size() >= 3);
        for (int i = 0; i < sent.size(); i++) {
            // With random off, the characters alternate from "a", so even indices are "a" and odd
            // ones "b".
            assertEquals(i % 2 == 0 ? "a" : "b", sent.get(i));
        }
        me = Game.enter();
        Game.option("AdSender", 1);
        Game.tick(1);
        Game.awaitSent(me, 1, 2000);
        // In the next world the sender starts again from the first character.
        assertEquals("a", me.getSentMessages().get(0));
        Game.option("AdSender", 0);
        awaitNoSender();
    }

    @Test
    public void adSenderPicksAtRandomAndStopsWhenItsDelaysAreReversed() throws Exception {
        EntityPlayerSP me = Game.enter();
        Game.option("AdSender", 1);
        Game.option("AdSendRandomMessage", 1);
        Game.text("AdMessage", "xyz");
        Game.option("AdSendMinDelay", 1);
        Game.option("AdSendMaxDelay", 1);
        Game.tick(1);
        Game.awaitSent(me, 30, 2000);
        Game.option("AdSendMinDelay", 5);
        // Raising the minimum delay above the maximum of 1 must end the running thread by itself.
        awaitNoSender();
        List<String> sent = new ArrayList<>(me.getSentMessages());
        Game.tick(5); // ended by itself: not started again in this world
        awaitNoSender();
        assertEquals(sent, me.getSentMessages());
        assertEquals(new HashSet<>(Arrays.asList("x", "y", "z")), new HashSet<>(sent));
        // Each send picks one of three characters, so the in-order cycle has a chance of 3 to the
        // power -30 and is treated as impossible.
        assertNotEquals("xyzxyzxyzxyzxyzxyzxyzxyzxyzxyz", String.join("", sent.subList(0, 30)));
    }

    @Test
    public void aTracedPostThatTookTheThresholdLogsEachStepsTime() {
        Game.enter();
        // The blank option turns the timing trace on.
        Game.option("", 1);
        Slow slow = new Slow();
        MinecraftForge.EVENT_BUS.register(slow);
        MinecraftForge.EVENT_BUS.post(new SlowEvent());
        MinecraftForge.EVENT_BUS.unregister(slow);
        String header = "WARN " + SlowEvent.class.getName();
        // Two WARN lines are logged: the event's class name followed by the total time, then the
        // handler's toString followed by its own time. Both are at least 50 ms because the handler
        // sleeps that long.
        assertEquals(2, logged.size());
        // The number is parsed right after the name, so the message carries no separator, as in
        // "WARN ...SlowEvent53".
        assertTrue(Integer.parseInt(logged.get(0).substring(header.length())) >= 50);
        assertTrue(Integer.parseInt(logged.get(1).substring("WARN slow".length())) >= 50);
    }

    @Test
    public void aSecondHeaderThrowsAFastCallLogsNothingAndTheThresholdIsReached() {
        Game.enter();
        ChatLog log = new ChatLog();
        log.setHeader("off");
        // With the blank option off, a second header is accepted; with it on, the second call must
        // throw NMSLException.
        log.setHeader("off");
        Game.option("", 1);
        log = new ChatLog();
        log.setHeader("h");
        try {
            log.setHeader("again");
            fail();
        } catch (NMSLException expected) {
        }
        log.add("a");
        log.add("b");
        log.flush();
        // Two quick adds and a flush stay under the threshold, so nothing is logged.
        assertTrue(logged.isEmpty());
        // A threshold of 0 makes even a fast entry reach it, so the next flush logs the header
        // followed by the number.
        log.threshold = 0;
        log.add("a");
        log.flush();
        assertEquals(Arrays.asList("WARN h0"), logged);
    }

    private static List<Thread> senders() {
        List<Thread> senders = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The thread set is a snapshot, so isAlive() drops threads that have ended since.
            if (thread instanceof AdSendThread && thread.isAlive()) {
                senders.add(thread);
            }
        }
        return senders;
    }

    /**
     * Joins each sender for up to 1 s, then fails if any is still alive.
     */
    private static void awaitNoSender() throws InterruptedException {
        for (Thread sender : senders()) {
            sender.join(1000);
        }
        assertTrue(senders().isEmpty());
    }

    public static class SlowEvent extends Event {
    }

    public static class Slow {
        @SubscribeEvent
        public void on(SlowEvent event) throws InterruptedException {
            Thread.sleep(50); // the log's threshold
        }

        @Override
        public String toString() {
            // The timing log prints this text as the handler's step name, read back as "WARN
            // slow".
            return "slow";
        }
    }
}
