// Stand-in for Minecraft 1.8.9's net.minecraft.util.IChatComponent: only what the mod and the host use.
package net.minecraft.util;

import java.util.List;

/** A chat component; iterating visits the component itself, then its siblings (deeply). */
public interface IChatComponent extends Iterable<IChatComponent> {
    IChatComponent func_150255_a(ChatStyle style);

    ChatStyle func_150256_b();

    IChatComponent func_150258_a(String text);

    IChatComponent func_150257_a(IChatComponent component);

    String func_150261_e();

    String func_150260_c();

    String func_150254_d();

    List<IChatComponent> func_150253_a();

    IChatComponent func_150259_f();
}
