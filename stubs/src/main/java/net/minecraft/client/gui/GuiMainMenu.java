// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiMainMenu: only what the mod and the host use.
package net.minecraft.client.gui;

import java.util.List;

import com.google.common.collect.Lists;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** The title screen: buttons, logo, splash, brandings and the old-OpenGL warning box (empty here). */
public class GuiMainMenu extends GuiScreen {
    private static ResourceLocation field_110352_y = new ResourceLocation("textures/gui/title/minecraft.png");

    private float field_73974_b = (float) Math.random();
    private String field_73975_c = "missingno";
    private String field_92025_p = "";
    private String field_146972_A = "Please click " + EnumChatFormatting.UNDERLINE + "here" + EnumChatFormatting.RESET + " for more information.";
    private int field_92024_r;
    private int field_92022_t;
    private int field_92021_u;
    private int field_92020_v;
    private int field_92019_w;
    private GuiScreen field_183503_M;

    @Override
    public void func_73866_w_() {
        // Minecraft's menu also adds a Realms button beside Mods and a language button left of
        // Options; this stub adds neither.
        int j = field_146295_m / 4 + 48;
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, j, I18n.func_135052_a("menu.singleplayer")));
        field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, j + 24, I18n.func_135052_a("menu.multiplayer")));
        field_146292_n.add(new GuiButton(6, field_146294_l / 2 - 100, j + 48, 98, 20, I18n.func_135052_a("fml.menu.mods")));
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, j + 72 + 12, 98, 20, I18n.func_135052_a("menu.options")));
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 + 2, j + 72 + 12, 98, 20, I18n.func_135052_a("menu.quit")));
        int warning1Width = field_146289_q.func_78256_a(field_92025_p);
        field_92024_r = field_146289_q.func_78256_a(field_146972_A);
        int k = Math.max(warning1Width, field_92024_r);
        field_92022_t = (field_146294_l - k) / 2;
        field_92021_u = field_146292_n.get(0).field_146129_i - 24;
        field_92020_v = field_92022_t + k;
        field_92019_w = field_92021_u + 24;
    }

    /** Whether the Realms notification screen is shown over the menu; never here. */
    protected boolean func_183501_a() {
        return false;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        drawScreen(mouseX, mouseY, partialTicks);
    }

    /** The menu drawing (MCP name kept: a mod mixin injects at its head). */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Minecraft draws a rotating panorama under these gradients and picks the splash text from
        // a file; here there is no panorama and the splash stays "missingno".
        func_73733_a(0, 0, field_146294_l, field_146295_m, -2130706433, 16777215);
        func_73733_a(0, 0, field_146294_l, field_146295_m, 0, Integer.MIN_VALUE);
        field_146297_k.func_110434_K().func_110577_a(field_110352_y);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        int i = field_146294_l / 2 - 137;
        int j = 30;
        // Minecraft draws a different logo when field_73974_b is below 0.0001; this stub always
        // draws the normal one.
        func_73729_b(i, j, 0, 0, 155, 44);
        func_73729_b(i + 155, j, 0, 45, 155, 44);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) (field_146294_l / 2 + 90), 70.0F, 0.0F);
        GlStateManager.func_179114_b(-20.0F, 0.0F, 0.0F, 1.0F);
        float f = 1.8F - MathHelper.func_76135_e(MathHelper.func_76126_a((float) (Minecraft.func_71386_F() % 1000L) / 1000.0F * (float) Math.PI * 2.0F) * 0.1F);
        f = f * 100.0F / (float) (field_146289_q.func_78256_a(field_73975_c) + 32);
        GlStateManager.func_179152_a(f, f, f);
        func_73732_a(field_146289_q, field_73975_c, 0, -8, -256);
        GlStateManager.func_179121_F();
        List<String> brandings = Lists.reverse(FMLCommonHandler.instance().getBrandings(true));
        for (int line = 0; line < brandings.size(); line++) {
            String brd = brandings.get(line);
            if (brd != null && !brd.isEmpty()) {
                field_146289_q.func_78276_b(brd, 2, field_146295_m - (10 + line * (field_146289_q.field_78288_b + 1)), 16777215);
            }
        }
        ForgeHooksClient.renderMainMenu(this, field_146289_q, field_146294_l, field_146295_m);
        String s1 = "Copyright Mojang AB. Do not distribute!";
        field_146289_q.func_78276_b(s1, field_146294_l - field_146289_q.func_78256_a(s1) - 2, field_146295_m - 10, -1);
        if (field_92025_p != null && field_92025_p.length() > 0) {
            func_73734_a(field_92022_t - 2, field_92021_u - 2, field_92020_v + 2, field_92019_w - 1, 1428160512);
            field_146289_q.func_78276_b(field_92025_p, field_92022_t, field_92021_u, -1);
            field_146289_q.func_78276_b(field_146972_A, (field_146294_l - field_92024_r) / 2, field_146292_n.get(0).field_146129_i - 12, -1);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
        if (func_183501_a()) {
            field_183503_M.func_73863_a(mouseX, mouseY, partialTicks);
        }
    }
}
