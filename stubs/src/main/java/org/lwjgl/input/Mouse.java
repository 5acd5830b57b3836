// Stand-in for LWJGL 2's org.lwjgl.input.Mouse (as used by Minecraft 1.8.9): only what the mod and the host use.
package org.lwjgl.input;

/** A mouse whose state the host sets; as in LWJGL, display pixels with y from the bottom. */
public class Mouse {
    private static volatile int x;
    private static volatile int y;
    private static final boolean[] buttonDown = new boolean[16];
    private static volatile int eventButton = -1;
    private static volatile boolean eventButtonState;
    private static volatile int eventDWheel;
    private static volatile int eventX;
    private static volatile int eventY;

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static synchronized boolean isButtonDown(int button) {
        return button >= 0 && button < buttonDown.length && buttonDown[button];
    }

    public static int getEventButton() {
        return eventButton;
    }

    public static boolean getEventButtonState() {
        return eventButtonState;
    }

    public static int getEventDWheel() {
        return eventDWheel;
    }

    public static int getEventX() {
        return eventX;
    }

    public static int getEventY() {
        return eventY;
    }

    /** Stand-in only: moves the pointer. */
    public static void setPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    /** Stand-in only: holds a button down or lets it go. */
    public static synchronized void setButtonDown(int button, boolean down) {
        buttonDown[button] = down;
    }

    /** Stand-in only: the current mouse event (button -1 for none), as GuiScreen.func_146274_d reads it. */
    public static void setEvent(int button, boolean state, int dWheel, int atX, int atY) {
        eventButton = button;
        eventButtonState = state;
        eventDWheel = dWheel;
        eventX = atX;
        eventY = atY;
    }
}
