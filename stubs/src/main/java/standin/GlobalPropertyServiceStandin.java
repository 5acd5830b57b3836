// Stand-in host: the global property store that LaunchWrapper's blackboard (Launch.blackboard) gives Mixin under FML.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/** Mixin's process-wide properties (registered in META-INF/services). */
public class GlobalPropertyServiceStandin implements IGlobalPropertyService {
    /**
     * Properties live in this private map, so only this service can read or write them, unlike
     * LaunchWrapper, whose Launch.blackboard is a public static map that any code can reach.
     */
    private static final Map<String, Object> PROPERTIES = new HashMap<String, Object>();

    static final class Key implements IPropertyKey {
        final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
        synchronized (PROPERTIES) {
            return (T) PROPERTIES.get(((Key) key).name);
        }
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        synchronized (PROPERTIES) {
            PROPERTIES.put(((Key) key).name, value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        synchronized (PROPERTIES) {
            String name = ((Key) key).name;
            return PROPERTIES.containsKey(name) ? (T) PROPERTIES.get(name) : defaultValue;
        }
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = getProperty(key);
        return value != null ? value.toString() : defaultValue;
    }
}
