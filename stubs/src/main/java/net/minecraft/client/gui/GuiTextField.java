// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiTextField: only what the mod and the host use.
package net.minecraft.client.gui;

/** A one-line text box; typing always goes to the end of the text (no cursor movement or selection). */
public class GuiTextField extends Gui {
    private final FontRenderer fontRendererInstance;
    public int field_146209_f;
    public int field_146210_g;
    private final int width;
    private final int height;
    private String text = "";
    /**
     * Fixed at 32 here, where Minecraft's text box lets callers change it.
     */
    private final int maxStringLength = 32;
    private int cursorCounter;
    private boolean isFocused;

    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
        this.fontRendererInstance = fontrendererObj;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.width = par5Width;
        this.height = par6Height;
    }

    public void func_146178_a() {
        ++cursorCounter;
    }

    /** Cut to the maximum length (32), as vanilla. */
    public void func_146180_a(String textIn) {
        text = textIn.length() > maxStringLength ? textIn.substring(0, maxStringLength) : textIn;
    }

    public String func_146179_b() {
        return text;
    }

    /** When focused: backspace (14) deletes the last character, printable characters are appended. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!isFocused) {
            return false;
        }
        // Minecraft's box also ignores typing while disabled and handles delete and the clipboard
        // shortcuts, none of which this stub does.
        if (keyCode == 14) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
            return true;
        }
        if (typedChar != '\u00a7' && typedChar >= ' ' && typedChar != 127) {
            if (text.length() < maxStringLength) {
                text = text + typedChar;
            }
            return true;
        }
        return false;
    }

    /** A click inside focuses the box, a click outside unfocuses it. */
    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + width && mouseY >= field_146210_g && mouseY < field_146210_g + height;
        func_146195_b(inside);
    }

    /** The border, the box and the text (with a blinking "_" when focused). */
    public void func_146194_f() {
        func_73734_a(field_146209_f - 1, field_146210_g - 1, field_146209_f + width + 1, field_146210_g + height + 1, -6250336);
        func_73734_a(field_146209_f, field_146210_g, field_146209_f + width, field_146210_g + height, -16777216);
        int color = 14737632;
        boolean cursor = isFocused && cursorCounter / 6 % 2 == 0;
        fontRendererInstance.func_175063_a(text + (cursor ? "_" : ""), (float) (field_146209_f + 4), (float) (field_146210_g + (height - 8) / 2), color);
    }

    public void func_146195_b(boolean focused) {
        if (focused && !isFocused) {
            cursorCounter = 0;
        }
        this.isFocused = focused;
    }
}
