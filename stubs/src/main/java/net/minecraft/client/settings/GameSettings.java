// Stand-in for Minecraft 1.8.9's net.minecraft.client.settings.GameSettings: only what the mod and the host use.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** The vanilla key bindings the mod reads, with their default keys. */
public class GameSettings {
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30, "key.categories.movement");
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31, "key.categories.movement");
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32, "key.categories.movement");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    /**
     * Only these seven here; Minecraft's array holds every binding, including attack, inventory,
     * chat and the hotbar.
     */
    public KeyBinding[] field_74324_K = new KeyBinding[] {field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A,
            field_74311_E, field_74313_G};

    /** Whether the binding's key is held on its device: a mouse button for codes below 0, else the keyboard. */
    public static boolean func_100015_a(KeyBinding key) {
        int code = key.func_151463_i();
        return code != 0 && (code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code));
    }
}
