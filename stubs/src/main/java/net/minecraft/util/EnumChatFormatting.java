// Stand-in for Minecraft 1.8.9's net.minecraft.util.EnumChatFormatting: only what the mod and the host use.
package net.minecraft.util;

import java.util.regex.Pattern;

public enum EnumChatFormatting {
    BLACK('0'),
    DARK_BLUE('1'),
    DARK_GREEN('2'),
    DARK_AQUA('3'),
    DARK_RED('4'),
    DARK_PURPLE('5'),
    GOLD('6'),
    GRAY('7'),
    DARK_GRAY('8'),
    BLUE('9'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    WHITE('f'),
    OBFUSCATED('k'),
    BOLD('l'),
    STRIKETHROUGH('m'),
    UNDERLINE('n'),
    ITALIC('o'),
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
