/*
 * Cancels the main menu's draw method and redraws the menu every frame: the logo from the title
 * texture, the tilted and pulsing splash text, the branding lines, a right-aligned string, the
 * warning box, and then the buttons and an optional child screen. The shadowed fields and method
 * bind to GuiMainMenu members. The inherited GuiScreenMixin shadows supply the width, the height
 * and the button list.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

@Mixin({GuiMainMenu.class})
public abstract class GuiMainMenuMixin extends GuiScreenMixin{

    // Warning text; the box and both warning lines are drawn only when this string is non-empty.
    @Shadow
    private String field_92025_p;
    @Shadow
    private int field_92022_t;
    @Shadow
    private GuiScreen field_183503_M;
    @Shadow
    protected abstract boolean func_183501_a();
    @Shadow
    private int field_92021_u;
    @Shadow
    private int field_92020_v;
    @Shadow
    private String field_146972_A;
    @Shadow
    private int field_92019_w;
    @Shadow
    private int field_92024_r;
    // Compared with 0.1 to choose between the four-piece and the two-piece logo layout.
    @Shadow
    private float field_73974_b;
    // Title texture bound before the logo blits.
    @Shadow
    private static ResourceLocation field_110352_y;
    // Splash text, drawn scaled and rotated.
    @Shadow
    private String field_73975_c;
    @Inject(remap = false,method = "drawScreen",at = @At("HEAD"),cancellable = true)
    public void onDrawScreen(int mouseX, int mouseY, float partialTicks, CallbackInfo info){
        // Replaces the vanilla main menu rendering entirely
        info.cancel();
        // Called on every frame, before any drawing.
        ModContext.getContext().loader.load();
        // Every blit below samples from this bound texture, so it must come first.
        ModContext.mc.func_110434_K().func_110577_a(field_110352_y);
        // Resets the colour to opaque white so the texture is drawn untinted.
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        // Centres the two 155-pixel logo halves around the screen centre. For example, a width of
        // 427 gives i = 76, so the halves start at x = 76 and x = 231.
        int i = this.field_146294_l / 2 - 137;
        // Top edge of the logo, 30 pixels below the top of the screen.
        int j = 30;
        // Below 0.1, the logo is drawn as four pieces instead of one.
        if (this.field_73974_b < 0.1D) {
            ((GuiMainMenu)(Object)this).func_73729_b(i + 0, j + 0, 0, 0, 99, 44);
            ((GuiMainMenu)(Object)this).func_73729_b(i + 99, j + 0, 129, 0, 27, 44);
            ((GuiMainMenu)(Object)this).func_73729_b(i + 99 + 26, j + 0, 126, 0, 3, 44);
            ((GuiMainMenu)(Object)this).func_73729_b(i + 99 + 26 + 3, j + 0, 99, 0, 26, 44);
            ((GuiMainMenu)(Object)this).func_73729_b(i + 155, j + 0, 0, 45, 155, 44);
        } else {
            ((GuiMainMenu)(Object)this).func_73729_b(i + 0, j + 0, (int)0, 0, 155, 44);
            ((GuiMainMenu)(Object)this).func_73729_b(i + 155, j + 0, 0, 45, 155, 44);
        }
        // The translate, rotate and scale apply only until the pop below, so only this one text
        // line is tilted and scaled.
        GlStateManager.func_179094_E();
        // Anchors the splash 90 pixels right of centre and 70 pixels down; the rotation below
        // tilts it by -20 degrees about the z axis.
        GlStateManager.func_179109_b(this.field_146294_l / 2 + 90, 70.0F, 0.0F);
        GlStateManager.func_179114_b(-20.0F, 0.0F, 0.0F, 1.0F);
        // Gives 1.8 minus 0.1·|sin|, so the scale stays between 1.7 and 1.8. Because of the
        // absolute value, it pulses twice per 1000 ms cycle.
        float f = 1.8F - MathHelper.func_76135_e(MathHelper.func_76126_a((float)(Minecraft.func_71386_F() % 1000L) / 1000.0F * 3.1415927F * 2.0F) * 0.1F);
        // Shrinks longer text so the drawn width stays about the same. A string 68 pixels wide
        // gives 100/100, which leaves f unchanged.
        f = f * 100.0F / (float)(ModContext.mc.field_71466_p.func_78256_a(this.field_73975_c) + 32);
        GlStateManager.func_179152_a(f, f, f);
        ((GuiMainMenu)(Object)this).func_73732_a(ModContext.mc.field_71466_p, this.field_73975_c, 0, -8, -256);
        // Pops the matrix pushed above, so the branding text is drawn without the transform.
        GlStateManager.func_179121_F();
        String s = StringDecoder.decrypt("_\ua7ef\ua4bb\ua074\ua906\u7d64\u8e4b\u247c\u8b23\u3437#\ua7a8\ua4ed\ua03f\ua95c");
        if (ModContext.mc.func_71355_q())
        {
            s = s + StringDecoder.decrypt("2\ua7c2\ua4b0\ua07c\ua90a");
        }

        final List<String> brandings = Lists.reverse(FMLCommonHandler.instance().getBrandings(true));
        for (int brdline = 0; brdline < brandings.size(); brdline++)
        {
            final String brd = brandings.get(brdline);
            // Null or empty entries are skipped but still use up their slot, so they leave a gap
            // between lines.
            if (!Strings.isNullOrEmpty(brd))
            {
                // Because the list is reversed, index 0 sits 10 pixels above the bottom and later
                // entries stack upward. This keeps the original order reading from top to bottom.
                ModContext.mc.field_71466_p.func_78276_b(brd, 2, this.field_146295_m - ( 10 + brdline * (ModContext.mc.field_71466_p.field_78288_b + 1)), 16777215);
            }
        }

        // Lets Forge draw its own main-menu additions at the current screen size.
        ForgeHooksClient.renderMainMenu((GuiMainMenu)(Object)this,ModContext.mc.field_71466_p, this.field_146294_l, this.field_146295_m);

        String s1 = StringDecoder.decrypt("Q\ua7e9\ua4a5\ua068\ua917\u7d7f\u8e4d\u2472\u8b23\u3437_\ua7e9\ua4bf\ua070\ua90b\u7d71\u8e0a\u245b\u8b15\u34392\ua7c2\ua4ba\ua031\ua90b\u7d79\u8e5e\u243a\u8b33\u347ea\ua7f2\ua4a7\ua078\ua907\u7d63\u8e5e\u247f\u8b76");
        // Right-aligned 2 pixels in from the edge, on the same baseline as the lowest branding
        // line.
        ModContext.mc.field_71466_p.func_78276_b(s1, this.field_146294_l - ModContext.mc.field_71466_p.func_78256_a(s1) - 2, this.field_146295_m - 10, -1);
        // The box is 2 pixels larger than the stored bounds on the left, top and right, and 1
        // pixel smaller at the bottom.
        if (this.field_92025_p != null && this.field_92025_p.length() > 0)
        {
            Gui.func_73734_a(this.field_92022_t - 2, this.field_92021_u - 2, this.field_92020_v + 2, this.field_92019_w - 1, 1428160512);
            ModContext.mc.field_71466_p.func_78276_b(this.field_92025_p, this.field_92022_t, this.field_92021_u, -1);
            // The second line is centred using field_92024_r and placed 12 pixels above the first
            // button, so the button list must not be empty here.
            ModContext.mc.field_71466_p.func_78276_b(this.field_146972_A, (this.field_146294_l - this.field_92024_r) / 2, this.field_146292_n.get(0).field_146129_i - 12, -1);
        }

        // Runs after all the menu drawing above, so its output lands on top.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // The child screen is drawn only when func_183501_a is true, after the buttons.
        if (this.func_183501_a())
        {
            this.field_183503_M.func_73863_a(mouseX, mouseY, partialTicks);
        }
    }

}
