// Stand-in for Minecraft 1.8.9's net.minecraft.util.EnumChatFormatting: only what the mod and the host use.
package net.minecraft.util;

import java.util.regex.Pattern;

public enum EnumChatFormatting {
    /**
     * Only five of vanilla's 22 values are defined here.
     */
    RED('c'),
    YELLOW('e'),
    WHITE('f'),
    UNDERLINE('n'),
    RESET('r');

    private static final Pattern formattingCodePattern = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
    private final String controlString;

    EnumChatFormatting(char formattingCode) {
        this.controlString = "\u00a7" + formattingCode;
    }

    @Override
    public String toString() {
        return controlString;
    }

    public static String func_110646_a(String text) {
        return text == null ? null : formattingCodePattern.matcher(text).replaceAll("");
    }
}
