// Stand-in for Minecraft 1.8.9's net.minecraft.util.ChatComponentStyle: only what the mod and the host use.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.collect.Iterators;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> siblings = new ArrayList<IChatComponent>();
    private ChatStyle style;

    @Override
    public IChatComponent func_150257_a(IChatComponent component) {
        component.func_150256_b().func_150221_a(func_150256_b());
        siblings.add(component);
        return this;
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return siblings;
    }

    @Override
    public IChatComponent func_150258_a(String text) {
        return func_150257_a(new ChatComponentText(text));
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        this.style = style;
        for (IChatComponent sibling : siblings) {
            sibling.func_150256_b().func_150221_a(func_150256_b());
        }
        return this;
    }

    @Override
    public ChatStyle func_150256_b() {
        if (style == null) {
            style = new ChatStyle();
            for (IChatComponent sibling : siblings) {
                sibling.func_150256_b().func_150221_a(style);
            }
        }
        return style;
    }

    /** This component, then copies of the siblings (and theirs) with their inherited style filled in. */
    @Override
    public Iterator<IChatComponent> iterator() {
        return Iterators.concat(Iterators.<IChatComponent>forArray(this), createDeepCopyIterator(siblings));
    }

    public static Iterator<IChatComponent> createDeepCopyIterator(Iterable<IChatComponent> components) {
        // The copies are made up front into a list when the iterator is built; vanilla makes each
        // copy lazily as iteration reaches it.
        List<IChatComponent> out = new ArrayList<IChatComponent>();
        for (IChatComponent component : components) {
            for (IChatComponent part : component) {
                IChatComponent copy = part.func_150259_f();
                copy.func_150255_a(copy.func_150256_b().func_150206_m());
                out.add(copy);
            }
        }
        return out.iterator();
    }

    @Override
    public final String func_150260_c() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent component : this) {
            sb.append(component.func_150261_e());
        }
        return sb.toString();
    }

    /** Each part's formatting code, its text, then a reset (a mod mixin injects at the head). */
    @Override
    public final String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent component : this) {
            sb.append(component.func_150256_b().func_150218_j());
            sb.append(component.func_150261_e());
            sb.append(EnumChatFormatting.RESET);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatComponentStyle)) {
            return false;
        }
        ChatComponentStyle other = (ChatComponentStyle) o;
        // This stub compares styles by toString, so only the values set on each style and whether
        // it has a parent count; vanilla compares them with ChatStyle.equals.
        return siblings.equals(other.siblings) && func_150256_b().toString().equals(other.func_150256_b().toString());
    }

    @Override
    public int hashCode() {
        return 31 * func_150256_b().toString().hashCode() + siblings.hashCode();
    }

    @Override
    public String toString() {
        return "BaseComponent{style=" + style + ", siblings=" + siblings + '}';
    }
}
