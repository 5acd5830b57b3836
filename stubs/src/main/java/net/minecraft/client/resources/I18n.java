// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.I18n: only what the mod and the host use.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

/** No language files are loaded, so as in vanilla for a missing key the key itself is formatted. */
public class I18n {
    public static String func_135052_a(String translateKey, Object... parameters) {
        try {
            return String.format(translateKey, parameters);
        } catch (IllegalFormatException e) {
            return "Format error: " + translateKey;
        }
    }
}
