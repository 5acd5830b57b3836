// Stand-in for Forge 1.8.9's net.minecraftforge.fml.client.registry.ClientRegistry: only what the mod and the host use.
package net.minecraftforge.fml.client.registry;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    /** Appends the binding to the game settings' key bindings, as Forge does. */
    public static void registerKeyBinding(KeyBinding key) {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        KeyBinding[] old = settings.field_74324_K;
        KeyBinding[] bindings = Arrays.copyOf(old, old.length + 1);
        bindings[old.length] = key;
        settings.field_74324_K = bindings;
    }
}
