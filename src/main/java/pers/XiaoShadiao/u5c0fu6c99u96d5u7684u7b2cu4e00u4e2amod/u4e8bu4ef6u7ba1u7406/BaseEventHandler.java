/*
 * Holds one shared instance of each event handler in static fields, so loading the class
 * constructs all of them. Each handler's constructor registers it on the Forge event bus and
 * starts it as a thread. `initHandlers` then collects the handlers into a list and registers four
 * extra listeners on the bus. The static flags are shared by every handler, while `held` and
 * `holdTicks` belong to each instance. `isInWorld` reports whether the client has both game fields
 * set, and `wrap` uses reflection to find which object a Forge listener calls.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.IEventListener;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.PlayerListener;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u63a5u53e3.Tickable;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b.ChunkListener;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b.SoundListener;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b.TickListener;

public abstract class BaseEventHandler extends Thread implements Tickable {
   /**
    * The body is empty, but calling a static method forces this class to initialize, which runs
    * every static field initializer below and so builds and starts all the handlers.
    */
   public static void placeholder() {
   }

   /**
    * Copied from `ModContext` when each handler is built, so it holds whatever value
    * `ModContext.mc` had at that moment.
    */
   protected Minecraft mc = ModContext.mc;
   public static List<BaseEventHandler> handlers;
   public static Config settings = Config.getSettings();
   public static pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.State state = new pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.State();
   public static Holder holder = new Holder();
   public static AutoFishEventHandler autoFish = new AutoFishEventHandler();
   public static SecondAutoFishEventHandler autoFishSecond = new SecondAutoFishEventHandler();
   public static ArmorStandHitboxHandler hitboxHandler = new ArmorStandHitboxHandler();
   public static ArmorStandDistanceRenderer distanceRenderer = new ArmorStandDistanceRenderer();
   public static InventoryTickHandler inventoryTick = new InventoryTickHandler();
   public static EventManagerThread eventManager = new EventManagerThread();
   public static PlayerTracker playerTracker = new PlayerTracker();
   public static WorldHandler worldHandler = new WorldHandler();
   public static BossBarRenderHandler renderHandler = new BossBarRenderHandler();
   public static InputHandler inputHandler = new InputHandler();
   public static ChatHandler chatHandler = new ChatHandler();
   public static TeammateHideHandler entityHandler = new TeammateHideHandler();
   public static HighlightColor guiHandler = new HighlightColor();
   public static SoundHandler soundHandler = new SoundHandler();
   public static TimerHandler timerHandler = new TimerHandler();
   public static SoundListener soundListener = new SoundListener();
   public static TickListener tickListener = new TickListener();
   public static ChunkListener chunkListener = new ChunkListener();
   public static PlayerListener playerListener = new PlayerListener();
   /**
    * These flags are static, so a write from any handler's thread is seen by all handlers.
    */
   public static boolean fishingActive;
   public static boolean autoFishing;
   public static boolean stopRequested;
   public static boolean firstRun;
   public static boolean worldLoaded;
   public static boolean verbose;
   /** 在客户端线程上出错的最后一个监听器 */
   public static IEventListener lastListener;

   /**
    * 为 true 时计数递增
    */
   protected boolean held;

   /**
    * 往返变化的计数值
    */
   protected int holdTicks;

   public static boolean sharedFlag;

   public BaseEventHandler() {
      // every handler listens on the event bus and runs on its own thread named after its class
      MinecraftForge.EVENT_BUS.register(this);
      // The decoded prefix is the same for all handlers, and the simple class name makes each
      // thread name differ per subclass.
      this.setName(StringDecoder.decode("^\uA7D2\uA48A") + this.getClass().getSimpleName());
      this.start();
   }

   public static void initHandlers() {
      // Stays null until this method runs, and it holds only the handlers listed here, in this
      // order, as a fresh list that can still be changed.
      handlers = new ArrayList<>(
         Arrays.asList(
            holder,
            autoFish,
            autoFishSecond,
            state,
            hitboxHandler,
            distanceRenderer,
            inventoryTick,
            eventManager,
            playerTracker,
            worldHandler,
            renderHandler,
            inputHandler,
            chatHandler,
            entityHandler,
            guiHandler,
            soundHandler,
            timerHandler
         )
      );

      // These four listeners are registered on the bus here and are never added to `handlers`.
      MinecraftForge.EVENT_BUS.register(soundListener);
      MinecraftForge.EVENT_BUS.register(tickListener);
      MinecraftForge.EVENT_BUS.register(chunkListener);
      MinecraftForge.EVENT_BUS.register(playerListener);
   }

   @Override
   public boolean isInWorld() {
      // Both client fields must be non-null, so for example a client with a player set but no
      // world set still gives false.
      boolean inWorld = this.mc.field_71439_g != null && this.mc.field_71441_e != null;
      if (inWorld && stopRequested) {
         // While in a world with `stopRequested` set, callers get this exception instead of true;
         // outside a world the flag has no effect.
         throw new NullPointerException();
      }

      return inWorld;
   }

   /**
    * Each subclass supplies its own per-handler work here.
    */
   protected abstract void tick();

   /**
    * The object whose method a Forge listener calls (the public {@code instance} of the wrapper
    * Forge generates), or null when the listener is not such a wrapper.
    */
   public static Object wrap(IEventListener listener) {
      try {
         // The field is looked up on the listener's own class only, not on superclasses.
         Field handler = listener.getClass().getDeclaredField("handler");
         handler.setAccessible(true);
         Object wrapper = handler.get(listener);
         return wrapper.getClass().getField("instance").get(wrapper);
      } catch (ReflectiveOperationException | RuntimeException e) {
         // Covers a missing field, a null wrapper (its `getClass` call throws a
         // `NullPointerException`) and refused access, all of which give null.
         return null;
      }
   }
}
