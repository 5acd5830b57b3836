// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagCompound: only what the mod and the host use.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Byte tags only. */
public class NBTTagCompound {
    private final Map<String, Byte> tagMap = new LinkedHashMap<String, Byte>();

    public void func_74774_a(String key, byte value) {
        tagMap.put(key, value);
    }

    /** 0 when the key is missing, as vanilla. */
    public byte func_74771_c(String key) {
        Byte value = tagMap.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public String toString() {
        // Prints as a Java map, {inGround=1}, not as vanilla's {inGround:1b}.
        return tagMap.toString();
    }
}
