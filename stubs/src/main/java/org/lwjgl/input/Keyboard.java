// Stand-in for LWJGL 2's org.lwjgl.input.Keyboard (as used by Minecraft 1.8.9): only what the mod and the host use.
package org.lwjgl.input;

/** A keyboard whose state the host sets (setKeyDown, setEvent); nothing is read from hardware. */
public class Keyboard {
    public static final int KEY_G = 0x22;
    public static final int KEY_V = 0x2F;

    public static final int KEYBOARD_SIZE = 256;

    // LWJGL's names of the main block of keys, by key code (the KEY_ constants without the prefix)
    private static final String[] keyName = ("NONE ESCAPE 1 2 3 4 5 6 7 8 9 0 MINUS EQUALS BACK TAB Q W E R T Y U I O P LBRACKET RBRACKET RETURN"
            + " LCONTROL A S D F G H J K L SEMICOLON APOSTROPHE GRAVE LSHIFT BACKSLASH Z X C V B N M COMMA PERIOD SLASH RSHIFT MULTIPLY LMENU SPACE").split(" ");

    private static final boolean[] keyDown = new boolean[KEYBOARD_SIZE];
    private static volatile int eventKey;
    private static volatile char eventCharacter;
    private static volatile boolean eventKeyState;

    /** As LWJGL, a code outside the keyboard (a mouse button's, below 0) throws. */
    public static synchronized boolean isKeyDown(int key) {
        return keyDown[key];
    }

    /** Null for a code without a name, as LWJGL. */
    public static String getKeyName(int key) {
        return key >= 0 && key < keyName.length ? keyName[key] : null;
    }

    public static void enableRepeatEvents(boolean enable) {
    }

    public static int getEventKey() {
        return eventKey;
    }

    public static char getEventCharacter() {
        return eventCharacter;
    }

    public static boolean getEventKeyState() {
        return eventKeyState;
    }

    /** Stand-in only: holds a key down or lets it go. */
    public static synchronized void setKeyDown(int key, boolean down) {
        keyDown[key] = down;
    }

    /** Stand-in only: the current keyboard event (what GuiScreen.func_146282_l reads). */
    public static void setEvent(int key, char character, boolean state) {
        eventKey = key;
        eventCharacter = character;
        eventKeyState = state;
    }
}
