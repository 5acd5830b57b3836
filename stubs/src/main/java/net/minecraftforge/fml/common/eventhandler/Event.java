// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.Event: only what the mod and the host use.
package net.minecraftforge.fml.common.eventhandler;

import java.util.HashMap;
import java.util.Map;

public class Event {
    // Forge gives each event class a static ListenerList through its EventTransformer; here they
    // are built lazily per runtime class, each with its superclass's list as parent.
    private static final Map<Class<?>, ListenerList> LISTS = new HashMap<Class<?>, ListenerList>();
    private static final Map<Class<?>, Boolean> CANCELABLE = new HashMap<Class<?>, Boolean>();

    private boolean isCanceled = false;
    private EventPriority phase = null;

    /** True when the class or one of its superclasses is annotated @Cancelable. */
    public boolean isCancelable() {
        return isCancelable(getClass());
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Attempted to call Event#setCanceled() on a non-cancelable event of type: "
                    + getClass().getCanonicalName());
        }
        isCanceled = cancel;
    }

    public void setPhase(EventPriority value) {
        if (value == null) {
            throw new NullPointerException("setPhase argument must not be null");
        }
        int prev = phase == null ? -1 : phase.ordinal();
        if (prev >= value.ordinal()) {
            throw new IllegalArgumentException("Attempted to set event phase to " + value + " when already " + phase);
        }
        phase = value;
    }

    public ListenerList getListenerList() {
        return listenerListFor(getClass());
    }

    static synchronized ListenerList listenerListFor(Class<?> type) {
        ListenerList list = LISTS.get(type);
        if (list == null) {
            ListenerList parent = type == Event.class ? null : listenerListFor(type.getSuperclass());
            list = new ListenerList(parent);
            LISTS.put(type, list);
        }
        return list;
    }

    private static synchronized boolean isCancelable(Class<?> type) {
        Boolean known = CANCELABLE.get(type);
        if (known == null) {
            boolean value = false;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                if (c.isAnnotationPresent(Cancelable.class)) {
                    value = true;
                    break;
                }
            }
            known = value;
            CANCELABLE.put(type, known);
        }
        return known;
    }
}
