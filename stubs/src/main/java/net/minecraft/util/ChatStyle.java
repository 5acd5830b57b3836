// Stand-in for Minecraft 1.8.9's net.minecraft.util.ChatStyle: only what the mod and the host use.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

/** Colour, click and hover of a chat component; unset values come from the parent style. */
public class ChatStyle {
    private static final ChatStyle ROOT = new ChatStyle() {
        @Override
        public EnumChatFormatting func_150215_a() {
            return null;
        }

        @Override
        public ClickEvent func_150235_h() {
            return null;
        }

        @Override
        public HoverEvent func_150210_i() {
            return null;
        }

        @Override
        public ChatStyle func_150221_a(ChatStyle parent) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String func_150218_j() {
            return "";
        }
    };

    private ChatStyle parentStyle;
    private EnumChatFormatting color;
    private ClickEvent chatClickEvent;
    private HoverEvent chatHoverEvent;

    public EnumChatFormatting func_150215_a() {
        return color == null ? getParent().func_150215_a() : color;
    }

    public ClickEvent func_150235_h() {
        return chatClickEvent == null ? getParent().func_150235_h() : chatClickEvent;
    }

    public HoverEvent func_150210_i() {
        return chatHoverEvent == null ? getParent().func_150210_i() : chatHoverEvent;
    }

    public ChatStyle func_150238_a(EnumChatFormatting color) {
        this.color = color;
        return this;
    }

    public ChatStyle func_150241_a(ClickEvent event) {
        this.chatClickEvent = event;
        return this;
    }

    public ChatStyle func_150209_a(HoverEvent event) {
        this.chatHoverEvent = event;
        return this;
    }

    /** The § codes for this style (its colour), or the parent's when nothing is set here. */
    public String func_150218_j() {
        if (func_150229_g()) {
            return parentStyle != null ? parentStyle.func_150218_j() : "";
        }
        StringBuilder sb = new StringBuilder();
        if (func_150215_a() != null) {
            sb.append(func_150215_a());
        }
        return sb.toString();
    }

    public boolean func_150229_g() {
        return color == null && chatClickEvent == null && chatHoverEvent == null;
    }

    private ChatStyle getParent() {
        return parentStyle == null ? ROOT : parentStyle;
    }

    public ChatStyle func_150221_a(ChatStyle parent) {
        this.parentStyle = parent;
        return this;
    }

    /** A copy with the inherited values filled in and no parent. */
    public ChatStyle func_150206_m() {
        ChatStyle copy = new ChatStyle();
        copy.color = func_150215_a();
        copy.chatClickEvent = func_150235_h();
        copy.chatHoverEvent = func_150210_i();
        return copy;
    }

    /** A copy of the values set here, keeping the parent. */
    public ChatStyle func_150232_l() {
        ChatStyle copy = new ChatStyle();
        copy.color = color;
        copy.chatClickEvent = chatClickEvent;
        copy.chatHoverEvent = chatHoverEvent;
        copy.parentStyle = parentStyle;
        return copy;
    }

    @Override
    public String toString() {
        return "Style{hasParent=" + (parentStyle != null) + ", color=" + color + ", clickEvent=" + chatClickEvent
                + ", hoverEvent=" + chatHoverEvent + '}';
    }
}
