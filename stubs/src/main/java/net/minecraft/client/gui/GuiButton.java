// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiButton: only what the mod and the host use.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class GuiButton extends Gui {
    protected static final ResourceLocation field_146122_a = new ResourceLocation("textures/gui/widgets.png");

    protected int field_146120_f;
    protected int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected boolean field_146123_n;

    public GuiButton(int buttonId, int x, int y, String buttonText) {
        this(buttonId, x, y, 200, 20, buttonText);
    }

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.field_146127_k = buttonId;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = widthIn;
        this.field_146121_g = heightIn;
        this.field_146126_j = buttonText;
    }

    /** 0 disabled, 1 normal, 2 under the mouse. */
    protected int func_146114_a(boolean mouseOver) {
        int i = 1;
        if (!field_146124_l) {
            i = 0;
        } else if (mouseOver) {
            i = 2;
        }
        return i;
    }

    /** Draws the button (when visible): its two texture halves, then its text. */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) {
            FontRenderer fontrenderer = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(field_146122_a);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f
                    && mouseY < field_146129_i + field_146121_g;
            int i = func_146114_a(field_146123_n);
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(770, 771, 1, 0);
            func_73729_b(field_146128_h, field_146129_i, 0, 46 + i * 20, field_146120_f / 2, field_146121_g);
            func_73729_b(field_146128_h + field_146120_f / 2, field_146129_i, 200 - field_146120_f / 2, 46 + i * 20, field_146120_f / 2, field_146121_g);
            // Minecraft's button also calls its mouseDragged hook before the text and, under
            // Forge, uses a non-zero packedFGColour as the text colour; this stub has neither.
            int j = 14737632;
            if (!field_146124_l) {
                j = 10526880;
            } else if (field_146123_n) {
                j = 16777120;
            }
            func_73732_a(fontrenderer, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, j);
        }
    }

    /** True when enabled, visible and the point is on the button. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    public void func_146113_a(SoundHandler soundHandlerIn) {
        soundHandlerIn.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
    }
}
