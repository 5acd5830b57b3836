/*
 * Takes over Forge's EventBus dispatch. post() walks this bus's listeners, asks BaseEventHandler
 * to wrap each one, and skips any whose wrapper reports disabled or not in a world. Listeners that
 * cannot be treated as a Tickable run unconditionally. The injected handleException records the
 * failing listener on the client thread in BaseEventHandler.lastListener.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import com.google.common.base.Throwables;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.eventhandler.IEventExceptionHandler;
import net.minecraftforge.fml.common.eventhandler.IEventListener;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u63a5u53e3.Tickable;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ChatLog;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.BaseEventHandler;

/**
 * 魔改化的事件管理
 */
@Mixin(value = EventBus.class)
public class EventBusMixin{
    /**
     * Shadowed so that the rewritten post can report failures to the bus's own handler.
     */
    @Shadow
    private IEventExceptionHandler exceptionHandler;
    /**
     * Each bus keeps its listeners under its own id in the event's listener list.
     */
    @Shadow
    @Final
    private int busID;

    @Inject(at = @At(value = "HEAD"), method = "handleException",remap = false,cancellable = true)
    public void handleException(EventBus bus, Event event, IEventListener[] listeners, int i, Throwable e, CallbackInfo info){
        // func_152345_ab checks for the main client thread; calls from other threads leave
        // lastListener untouched.
        if(ModContext.mc.func_152345_ab()){
            BaseEventHandler.lastListener = listeners[i];
        }
    }

    @Overwrite(remap = false)
    public boolean post(Event event) {
        ChatLog tracer = new ChatLog();
        tracer.setHeader(StringDecoder.decrypt("") + event.getClass().getName());

        IEventListener[] listeners = event.getListenerList().getListeners(busID);
        int index = 0;
        try
        {
            while (index < listeners.length)
            {
                // A wrapped value that is not a Tickable throws ClassCastException, and a null
                // value makes the method call throw NullPointerException; both cases fall back to
                // enabled.
                Object wrapped = BaseEventHandler.wrap(listeners[index]);
                tracer.add(wrapped);
                boolean enabled;
                try
                {
                    Tickable entry = (Tickable) wrapped;
                    enabled = entry.isEnabled() && entry.isInWorld();
                }
                catch (ClassCastException | NullPointerException e)
                {
                    // 无法包装的监听器直接调用
                    enabled = true;
                }
                if (enabled)
                {
                    // The original listener is invoked, not its wrapper.
                    listeners[index].invoke(event);
                }
                // Only advances after a successful listener, so when an exception escapes, index
                // still points at the listener that failed and exceptionHandler receives that
                // position.
                index++;
            }
        }
        catch (Throwable throwable)
        {
            exceptionHandler.handleException((EventBus) (Object) this, event, listeners, index, throwable);
            // Rethrown after handling, so the exception still reaches the caller of post.
            Throwables.propagate(throwable);
        }
        finally {
            // Runs in finally, so the trace is flushed on both normal and exceptional exit.
            tracer.add(StringDecoder.decrypt(""));
            tracer.flush();
        }
        // Returns true only for a cancelable event that some listener cancelled.
        return event.isCancelable() ? event.isCanceled() : false;
    }
}
