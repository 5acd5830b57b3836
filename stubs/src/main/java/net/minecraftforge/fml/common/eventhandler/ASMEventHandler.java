// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.ASMEventHandler: only what the mod and the host use.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.objectweb.asm.Type;

/** Wraps one @SubscribeEvent method; as in Forge, {@code handler} is the wrapper and its {@code instance} the subscriber. */
public class ASMEventHandler implements IEventListener {
    private final IEventListener handler;
    private final SubscribeEvent subInfo;
    private final String readable;

    public ASMEventHandler(Object target, Method method) {
        this.handler = new MethodWrapper(target, method);
        this.subInfo = method.getAnnotation(SubscribeEvent.class);
        this.readable = "ASM: " + target + " " + method.getName() + Type.getMethodDescriptor(method);
    }

    @Override
    public void invoke(Event event) {
        if (handler != null) {
            if (!event.isCancelable() || !event.isCanceled() || subInfo.receiveCanceled()) {
                handler.invoke(event);
            }
        }
    }

    public EventPriority getPriority() {
        return subInfo.priority();
    }

    @Override
    public String toString() {
        return readable;
    }

    /** Plays the class Forge generates per subscriber method. */
    public static class MethodWrapper implements IEventListener {
        public Object instance;
        private final Method method;

        public MethodWrapper(Object instance, Method method) {
            this.instance = instance;
            this.method = method;
            try {
                method.setAccessible(true);
            } catch (RuntimeException ignored) {
                // stays as accessible as it is
            }
        }

        @Override
        public void invoke(Event event) {
            try {
                method.invoke(instance, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
