// Stand-in for Minecraft 1.8.9's net.minecraft.init.Items: only what the mod and the host use.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFishingRod;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;

public class Items {
    public static final Item field_151037_a = new ItemSpade(250).func_77655_b("shovelIron").setDisplayName("Iron Shovel");
    public static final Item field_151032_g = new Item().func_77655_b("arrow").setDisplayName("Arrow");
    public static final Item field_151045_i = new Item().func_77655_b("diamond").setDisplayName("Diamond");
    public static final Item field_151050_s = new ItemPickaxe(131).func_77655_b("pickaxeStone").setDisplayName("Stone Pickaxe");
    public static final Item field_151047_v = new ItemSpade(1561).func_77655_b("shovelDiamond").setDisplayName("Diamond Shovel");
    public static final Item field_151011_C = new ItemSpade(32).func_77655_b("shovelGold").setDisplayName("Golden Shovel");
    public static final Item field_151112_aM = new ItemFishingRod().func_77655_b("fishingRod").setDisplayName("Fishing Rod");
    /**
     * A plain item here, so every damage value shows as Dye; vanilla's dye names each colour, such
     * as Ink Sac for 0.
     */
    public static final Item field_151100_aR = new Item().func_77655_b("dyePowder").setDisplayName("Dye");
    public static final Item field_151073_bk = new Item().func_77655_b("ghastTear").setDisplayName("Ghast Tear");
    public static final Item field_151075_bm = new Item().func_77655_b("netherStalkSeeds").setDisplayName("Nether Wart");
    public static final Item field_151166_bC = new Item().func_77655_b("emerald").setDisplayName("Emerald");
}
