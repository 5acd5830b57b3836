// Stand-in for Minecraft 1.8.9's net.minecraft.item.Item: only what the mod and the host use.
package net.minecraft.item;

import net.minecraft.client.resources.I18n;

public class Item {
    private int maxDamage;
    private String unlocalizedName;
    private String displayName;

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public Item func_77655_b(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    /** Stand-in only: the English name vanilla would read from its language file. */
    public Item setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    /** The name shown for a stack; without a name set, the untranslated key as vanilla shows it. */
    public String func_77653_i(ItemStack stack) {
        // The stack is ignored, so subtypes share one name; vanilla builds the key from the stack.
        return displayName != null ? displayName : I18n.func_135052_a(func_77658_a() + ".name").trim();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + unlocalizedName + "}";
    }
}
