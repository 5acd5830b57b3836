// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.Gui: only what the mod and the host use.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

/** Vanilla's 2D drawing helpers; the quads go to the Tessellator, which records them. */
public class Gui {
    public static final ResourceLocation field_110325_k = new ResourceLocation("textures/gui/options_background.png");
    protected float field_73735_i;

    /** A filled rectangle in the colour 0xAARRGGBB. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        if (left < right) {
            int i = left;
            left = right;
            right = i;
        }
        if (top < bottom) {
            int j = top;
            top = bottom;
            bottom = j;
        }
        float a = (float) (color >> 24 & 255) / 255.0F;
        float r = (float) (color >> 16 & 255) / 255.0F;
        float g = (float) (color >> 8 & 255) / 255.0F;
        float b = (float) (color & 255) / 255.0F;
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        GlStateManager.func_179131_c(r, g, b, a);
        worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        worldrenderer.func_181662_b((double) left, (double) bottom, 0.0D).func_181675_d();
        worldrenderer.func_181662_b((double) right, (double) bottom, 0.0D).func_181675_d();
        worldrenderer.func_181662_b((double) right, (double) top, 0.0D).func_181675_d();
        worldrenderer.func_181662_b((double) left, (double) top, 0.0D).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    /** A rectangle shading from startColor at the top to endColor at the bottom. */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        float a1 = (float) (startColor >> 24 & 255) / 255.0F;
        float r1 = (float) (startColor >> 16 & 255) / 255.0F;
        float g1 = (float) (startColor >> 8 & 255) / 255.0F;
        float b1 = (float) (startColor & 255) / 255.0F;
        float a2 = (float) (endColor >> 24 & 255) / 255.0F;
        float r2 = (float) (endColor >> 16 & 255) / 255.0F;
        float g2 = (float) (endColor >> 8 & 255) / 255.0F;
        float b2 = (float) (endColor & 255) / 255.0F;
        // Unlike Minecraft's Gui, which turns the alpha test off before this quad and back on
        // after it, this stub leaves the alpha test untouched.
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        GlStateManager.func_179103_j(7425);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        worldrenderer.func_181662_b((double) right, (double) top, (double) field_73735_i).func_181666_a(r1, g1, b1, a1).func_181675_d();
        worldrenderer.func_181662_b((double) left, (double) top, (double) field_73735_i).func_181666_a(r1, g1, b1, a1).func_181675_d();
        worldrenderer.func_181662_b((double) left, (double) bottom, (double) field_73735_i).func_181666_a(r2, g2, b2, a2).func_181675_d();
        worldrenderer.func_181662_b((double) right, (double) bottom, (double) field_73735_i).func_181666_a(r2, g2, b2, a2).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179103_j(7424);
        GlStateManager.func_179084_k();
        GlStateManager.func_179098_w();
    }

    public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        fontRendererIn.func_175063_a(text, (float) (x - fontRendererIn.func_78256_a(text) / 2), (float) y, color);
    }

    /** A part of the bound texture (a 256 x 256 sheet). */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        float f = 0.00390625F;
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        worldrenderer.func_181662_b((double) x, (double) (y + height), (double) field_73735_i)
                .func_181673_a((double) ((float) textureX * f), (double) ((float) (textureY + height) * f)).func_181675_d();
        worldrenderer.func_181662_b((double) (x + width), (double) (y + height), (double) field_73735_i)
                .func_181673_a((double) ((float) (textureX + width) * f), (double) ((float) (textureY + height) * f)).func_181675_d();
        worldrenderer.func_181662_b((double) (x + width), (double) y, (double) field_73735_i)
                .func_181673_a((double) ((float) (textureX + width) * f), (double) ((float) textureY * f)).func_181675_d();
        worldrenderer.func_181662_b((double) x, (double) y, (double) field_73735_i)
                .func_181673_a((double) ((float) textureX * f), (double) ((float) textureY * f)).func_181675_d();
        tessellator.func_78381_a();
    }

    /** A part of the bound texture, given the texture's size. */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        float f = 1.0F / textureWidth;
        float f1 = 1.0F / textureHeight;
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        worldrenderer.func_181662_b((double) x, (double) (y + height), 0.0D).func_181673_a((double) (u * f), (double) ((v + (float) height) * f1)).func_181675_d();
        worldrenderer.func_181662_b((double) (x + width), (double) (y + height), 0.0D)
                .func_181673_a((double) ((u + (float) width) * f), (double) ((v + (float) height) * f1)).func_181675_d();
        worldrenderer.func_181662_b((double) (x + width), (double) y, 0.0D).func_181673_a((double) ((u + (float) width) * f), (double) (v * f1)).func_181675_d();
        worldrenderer.func_181662_b((double) x, (double) y, 0.0D).func_181673_a((double) (u * f), (double) (v * f1)).func_181675_d();
        tessellator.func_78381_a();
    }
}
