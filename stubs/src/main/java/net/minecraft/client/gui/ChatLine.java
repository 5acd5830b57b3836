// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.ChatLine: only what the mod and the host use.
package net.minecraft.client.gui;

import net.minecraft.util.IChatComponent;

/**
 * Keeps no creation tick; Minecraft's ChatLine constructor also takes one.
 */
public class ChatLine {
    private final IChatComponent lineString;
    private final int chatLineID;

    public ChatLine(IChatComponent lineString, int chatLineID) {
        this.lineString = lineString;
        this.chatLineID = chatLineID;
    }

    public IChatComponent func_151461_a() {
        return lineString;
    }

    public int func_74539_c() {
        return chatLineID;
    }

    @Override
    public String toString() {
        return chatLineID == 0 ? lineString.func_150260_c() : "[" + chatLineID + "] " + lineString.func_150260_c();
    }
}
