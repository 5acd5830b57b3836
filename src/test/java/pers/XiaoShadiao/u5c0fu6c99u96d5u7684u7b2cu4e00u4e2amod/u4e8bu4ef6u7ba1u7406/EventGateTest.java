/*
 * Tests how the event bus treats listeners. Objects implementing Tickable get events only while
 * isEnabled() and isInWorld() both hold. This test instance is not Tickable and gets every post.
 * Boom and Slow are event types posted straight to the bus: Boom checks that a listener's
 * exception reaches the poster and which thread records BaseEventHandler.lastListener, and Slow
 * checks the debug tracer's log. Each test registers on the shared MinecraftForge.EVENT_BUS and
 * unregisters in finally so that no listener leaks into later tests.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import static org.junit.Assert.*;

import java.io.StringWriter;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.Test;
import org.junit.runner.RunWith;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u63a5u53e3.Tickable;
import standin.LaunchRunner;

/** EventBusMixin gates each handler by isEnabled() and isInWorld(). */
@RunWith(LaunchRunner.class)
public class EventGateTest {
    public static class Boom extends Event {
    }

    public static class Slow extends Event {
    }

    /** A handler that is on and in a world, and fails. */
    public static class Failing implements Tickable {
        /**
         * A value of 1 after the post shows the failing listener ran only once.
         */
        int calls;

        public boolean isEnabled() {
            return true;
        }

        public boolean isInWorld() {
            return true;
        }

        @SubscribeEvent
        public void onBoom(Boom e) {
            calls++;
            throw new NullPointerException();
        }
    }

    /**
     * Client tick events seen by this ungated listener. One Game.tick(1) posts two of them.
     */
    int ticks;

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent e) {
        ticks++;
    }

    @SubscribeEvent
    public void onBoom(Boom e) {
        throw new IllegalStateException();
    }

    @SubscribeEvent
    public void onSlow(Slow e) throws InterruptedException {
        Thread.sleep(50); // the tracer's threshold
    }

    /** Holds the five keys InputHandler releases; true while none was released. */
    static boolean held(boolean press) {
        GameSettings s = Game.mc.field_71474_y;
        boolean all = true;
        // The five bindings come from GameSettings. The result is true only if all were down
        // before this call.
        for (KeyBinding k : new KeyBinding[] {s.field_74351_w, s.field_74370_x, s.field_74368_y, s.field_74366_z, s.field_74314_A}) {
            all &= k.func_151470_d();
            if (press) {
                KeyBinding.func_74510_a(k.func_151463_i(), true);
            }
        }
        return all;
    }

    @Test
    public void handlersGetEventsOnlyWhileOnAndInWorldOthersAlways() {
        Game.enter();
        MinecraftForge.EVENT_BUS.register(this);
        try {
            held(true);
            // With AntiAFK off the handler gets no tick, so the pressed keys survive.
            Game.tick(1); // AntiAFK off
            assertTrue(held(false));
            Game.option("AntiAFK", 1);
            // A world with no player fails isInWorld(), so the keys stay down even with the option
            // on.
            Game.mc.field_71439_g = null; // a world, no player
            Game.tick(1);
            assertTrue(held(false));
            Game.leave(); // no world
            Game.tick(1);
            // Three ticks gave this ungated listener 6 events, including the tick with no world.
            assertEquals(6, ticks);
            Game.enter();
            Game.option("AntiAFK", 1);
            Game.tick(1);
            // Only with a world, a player and the option on does a tick release the keys.
            assertFalse(held(false));
        } finally {
            MinecraftForge.EVENT_BUS.unregister(this);
            Game.option("AntiAFK", 0);
        }
    }

    @Test
    public void listenerExceptionReachesHandlerWithLastListenerOnClientThread() throws Exception {
        Game.enter();
        MinecraftForge.EVENT_BUS.register(this);
        // Each post has to throw the IllegalStateException from this instance's onBoom. fail()
        // runs if post returns normally.
        Runnable post = () -> {
            try {
                MinecraftForge.EVENT_BUS.post(new Boom());
                fail();
            } catch (IllegalStateException expected) {
            }
        };
        try {
            BaseEventHandler.lastListener = null;
            post.run();
            // wrap maps the recorded listener back to this instance after a post on the test's own
            // thread.
            assertSame(this, BaseEventHandler.wrap(BaseEventHandler.lastListener));
            BaseEventHandler.lastListener = null;
            Thread other = new Thread(post);
            other.start();
            other.join();
            // A post from another thread leaves lastListener null.
            assertNull(BaseEventHandler.lastListener);
        } finally {
            MinecraftForge.EVENT_BUS.unregister(this);
        }
    }

    @Test
    public void aHandlerThatFailsRunsOnce() {
        Failing failing = new Failing();
        MinecraftForge.EVENT_BUS.register(failing);
        try {
            MinecraftForge.EVENT_BUS.post(new Boom());
            fail();
        } catch (NullPointerException expected) {
            // The exception goes out of post and the count is 1, so the listener is not called a
            // second time.
            assertEquals(1, failing.calls);
        } finally {
            MinecraftForge.EVENT_BUS.unregister(failing);
        }
    }

    @Test
    public void slowPostIsLoggedByTheTracerWhenDebugIsOn() {
        Game.enter();
        StringWriter out = new StringWriter();
        Logger root = (Logger) LogManager.getLogger(""); // the tracer's logger (hidden name: blank)
        // The appender named "trace" writes every record it gets into out, which the assertion
        // reads afterwards.
        WriterAppender appender = WriterAppender.createAppender(null, null, out, "trace", false, true);
        appender.start();
        root.addAppender(appender);
        Level level = root.getLevel();
        // At WARN, out receives only records at WARN or above, so the slow post must be logged at
        // least at that level.
        root.setLevel(Level.WARN);
        MinecraftForge.EVENT_BUS.register(this);
        Game.option("", 1); // the debug option (hidden key: blank)
        try {
            MinecraftForge.EVENT_BUS.post(new Slow());
        } finally {
            Game.option("", 0);
            MinecraftForge.EVENT_BUS.unregister(this);
            root.removeAppender(appender);
            root.setLevel(level);
        }
        // out is also the failure message, so a miss shows what was logged.
        assertTrue(out.toString(), out.toString().contains(Slow.class.getName()));
    }
}
