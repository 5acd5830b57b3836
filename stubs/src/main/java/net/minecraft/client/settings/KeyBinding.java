// Stand-in for Minecraft 1.8.9's net.minecraft.client.settings.KeyBinding: only what the mod and the host use.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Held state and unconsumed presses; key codes are LWJGL's, or mouse button - 100 (-99 right). */
public class KeyBinding {
    private static final List<KeyBinding> field_74516_a = new CopyOnWriteArrayList<KeyBinding>();

    private final String keyDescription;
    private final int keyCode;
    private volatile boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        field_74516_a.add(this);
    }

    /** Sets the held state of every binding on that key; going from up to down counts one press. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        // Here every binding on the key changes and presses are counted; Minecraft sets only the
        // binding its hash keeps for the key and counts presses in onTick.
        if (keyCode != 0) {
            for (KeyBinding binding : field_74516_a) {
                if (binding.keyCode == keyCode) {
                    if (pressed && !binding.pressed) {
                        binding.addPress();
                    }
                    binding.pressed = pressed;
                }
            }
        }
    }

    /** Stand-in only: every binding made so far. */
    public static List<KeyBinding> getAllBindings() {
        return new ArrayList<KeyBinding>(field_74516_a);
    }

    private synchronized void addPress() {
        ++pressTime;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /** Consumes one counted press; false when none is left. */
    public synchronized boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        --pressTime;
        return true;
    }

    public int func_151463_i() {
        return keyCode;
    }

    @Override
    public String toString() {
        return "KeyBinding{" + keyDescription + ", key=" + keyCode + ", pressed=" + pressed + "}";
    }
}
