// Stand-in for Minecraft 1.8.9's net.minecraft.util.ChatComponentText: only what the mod and the host use.
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
    private final String text;

    public ChatComponentText(String msg) {
        this.text = msg;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    @Override
    public ChatComponentText func_150259_f() {
        ChatComponentText copy = new ChatComponentText(text);
        copy.func_150255_a(func_150256_b().func_150232_l());
        for (IChatComponent sibling : func_150253_a()) {
            copy.func_150257_a(sibling.func_150259_f());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatComponentText)) {
            return false;
        }
        return java.util.Objects.equals(text, ((ChatComponentText) o).text) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (text == null ? 0 : text.hashCode());
    }

    @Override
    public String toString() {
        return "TextComponent{text='" + text + "', siblings=" + siblings + ", style=" + func_150256_b() + '}';
    }
}
