// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.eventhandler.ListenerList: only what the mod and the host use.
package net.minecraftforge.fml.common.eventhandler;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of one event class, per bus and priority, with the superclass's list as parent. */
public class ListenerList {
    private static final Object LOCK = new Object();
    private static final List<ListenerList> allLists = new CopyOnWriteArrayList<ListenerList>();
    // Bumped on every change, so each cached array knows when it is stale (parents included).
    private static volatile int version = 0;

    private final ListenerList parent;
    private final Map<Integer, EnumMap<EventPriority, List<IEventListener>>> byBus =
            new HashMap<Integer, EnumMap<EventPriority, List<IEventListener>>>();
    private final Map<Integer, IEventListener[]> cache = new HashMap<Integer, IEventListener[]>();
    private final Map<Integer, Integer> cacheVersion = new HashMap<Integer, Integer>();

    public ListenerList(ListenerList parent) {
        this.parent = parent;
        allLists.add(this);
    }

    /** By priority, each preceded by the EventPriority itself (as Forge), the parent's listeners first. */
    public IEventListener[] getListeners(int id) {
        synchronized (LOCK) {
            Integer v = cacheVersion.get(id);
            if (v == null || v != version) {
                List<IEventListener> ret = new ArrayList<IEventListener>();
                for (EventPriority priority : EventPriority.values()) {
                    List<IEventListener> listeners = getListeners(id, priority);
                    if (!listeners.isEmpty()) {
                        ret.add(priority);
                        ret.addAll(listeners);
                    }
                }
                cache.put(id, ret.toArray(new IEventListener[0]));
                cacheVersion.put(id, version);
            }
            return cache.get(id);
        }
    }

    private List<IEventListener> getListeners(int id, EventPriority priority) {
        List<IEventListener> ret = parent == null ? new ArrayList<IEventListener>() : parent.getListeners(id, priority);
        EnumMap<EventPriority, List<IEventListener>> map = byBus.get(id);
        if (map != null && map.containsKey(priority)) {
            ret.addAll(map.get(priority));
        }
        return ret;
    }

    public void register(int id, EventPriority priority, IEventListener listener) {
        synchronized (LOCK) {
            EnumMap<EventPriority, List<IEventListener>> map = byBus.get(id);
            if (map == null) {
                map = new EnumMap<EventPriority, List<IEventListener>>(EventPriority.class);
                byBus.put(id, map);
            }
            List<IEventListener> list = map.get(priority);
            if (list == null) {
                list = new ArrayList<IEventListener>();
                map.put(priority, list);
            }
            list.add(listener);
            version++;
        }
    }

    public void unregister(int id, IEventListener listener) {
        synchronized (LOCK) {
            EnumMap<EventPriority, List<IEventListener>> map = byBus.get(id);
            if (map != null) {
                for (List<IEventListener> list : map.values()) {
                    if (list.remove(listener)) {
                        version++;
                    }
                }
            }
        }
    }

    public static void unregisterAll(int id, IEventListener listener) {
        for (ListenerList list : allLists) {
            list.unregister(id, listener);
        }
    }
}
