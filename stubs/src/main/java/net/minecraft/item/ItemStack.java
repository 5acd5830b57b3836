// Stand-in for Minecraft 1.8.9's net.minecraft.item.ItemStack: only what the mod and the host use.
package net.minecraft.item;

public final class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int itemDamage;
    /**
     * A plain field; vanilla keeps the custom name in the stack's NBT display tag.
     */
    private String customName;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.field_77994_a = amount;
        this.itemDamage = Math.max(meta, 0);
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77952_i() {
        return itemDamage;
    }

    public int func_77958_k() {
        return item.func_77612_l();
    }

    public ItemStack func_151001_c(String displayName) {
        this.customName = displayName;
        return this;
    }

    public boolean func_82837_s() {
        return customName != null;
    }

    /** The custom name when one was set, else the item's name. */
    public String func_82833_r() {
        return customName != null ? customName : item.func_77653_i(this);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item.func_77658_a() + "@" + itemDamage;
    }
}
