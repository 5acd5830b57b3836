/*
 * Static drawing helpers for screens and for world rendering, all using the shared Tessellator
 * buffer. Each method starts the buffer with a primitive mode and the position-colour format, adds
 * vertices whose colours are unpacked from packed ARGB ints, and draws. The 2D helpers wrap their
 * work in begin2D and end2D: these turn blending on and texturing off, then restore texturing and
 * turn blending off, so blending is off afterwards even if the caller had it on. Callers must be
 * on the render thread. World boxes rely on the caller's transforms, while drawText pushes and
 * pops its own matrix.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;

/**
 * 画图用的静态工具: 界面上的矩形、渐变、贴图、点和线, 世界里的方框和文字。
 */
public class DrawHelper {
    /**
     * OpenGL primitive mode numbers for lines, line strip, triangle fan and quads.
     */
    private static final int GL_LINES = 1;
    private static final int GL_LINE_STRIP = 3;
    private static final int GL_TRIANGLE_FAN = 6;
    private static final int GL_QUADS = 7;

    private static void begin2D() {
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        // Sets blending to source alpha against one minus source alpha for colour, with one and
        // zero for the alpha channel.
        GlStateManager.func_179120_a(770, 771, 1, 0);
    }

    private static void end2D() {
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    private static void vertex(WorldRenderer renderer, double x, double y, double z, int color) {
        // Unpacks bytes from ARGB, so 0x80FFFFFF gives red, green and blue of 1.0 and alpha
        // 128/255, about 0.5.
        renderer.func_181662_b(x, y, z).func_181666_a((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F,
                (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F).func_181675_d();
    }

    private static int argb(int red, int green, int blue, int alpha) {
        // Each component is masked to 8 bits, so out-of-range input wraps instead of spilling into
        // its neighbour: red 256 becomes 0. argb(255, 0, 0, 128) gives 0x80FF0000.
        return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
    }

    /** 四角颜色给定的矩形 */
    private static void quad(float left, float top, float right, float bottom, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        begin2D();
        GlStateManager.func_179103_j(7425);
        WorldRenderer renderer = Tessellator.func_178181_a().func_178180_c();
        renderer.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181706_f);
        // Each colour goes to its own corner, so a gradient's direction depends only on which
        // colours the caller passes for which corner.
        vertex(renderer, right, top, 0, topRight);
        vertex(renderer, left, top, 0, topLeft);
        vertex(renderer, left, bottom, 0, bottomLeft);
        vertex(renderer, right, bottom, 0, bottomRight);
        Tessellator.func_178181_a().func_78381_a();
        GlStateManager.func_179103_j(7424);
        end2D();
    }

    public static void drawRect(float left, float top, float right, float bottom, int red, int green, int blue, int alpha) {
        int color = argb(red, green, blue, alpha);
        quad(left, top, right, bottom, color, color, color, color);
    }

    /** 上下渐变 */
    public static void drawGradientRect(float left, float top, float right, float bottom, int topColor, int bottomColor) {
        quad(left, top, right, bottom, topColor, topColor, bottomColor, bottomColor);
    }

    /** 左右渐变: startColor 在右边, endColor 在左边 */
    public static void drawHorizontalGradient(float left, float top, float right, float bottom, int startColor, int endColor) {
        quad(left, top, right, bottom, endColor, startColor, startColor, endColor);
    }

    /** 一种颜色从左边不透明渐变到右边透明, 颜色分量取 0 到 1 */
    public static void drawGradientRect(float left, float top, float right, float bottom, float red, float green, float blue) {
        // The right edge gets alpha 0 and the left edge alpha 255. Components above 1.0 exceed 255
        // and are wrapped by the mask in argb.
        int color = argb((int) (red * 255), (int) (green * 255), (int) (blue * 255), 0);
        drawHorizontalGradient(left, top, right, bottom, color, color | 0xFF000000);
    }

    public static void drawTexture(ResourceLocation location, float x, float y, float width, float height, float alpha) {
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
        // Draws the whole texture scaled into width by height; position and size are truncated to
        // int.
        Gui.func_146110_a((int) x, (int) y, 0, 0, (int) width, (int) height, width, height);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179084_k();
    }

    /** 圆心 (x, y)、半径 radius 的扇形, 角度取度数 */
    public static void drawDot(float x, float y, int startAngle, int endAngle, float radius, int color) {
        begin2D();
        WorldRenderer renderer = Tessellator.func_178181_a().func_178180_c();
        renderer.func_181668_a(GL_TRIANGLE_FAN, DefaultVertexFormats.field_181706_f);
        vertex(renderer, x, y, 0, color);
        // Adds a rim point every 10 degrees. The end angle is reached only if the span is a
        // multiple of 10: 0 to 360 gives 37 points. If startAngle is greater than endAngle, only
        // the centre is added.
        for (int angle = startAngle; angle <= endAngle; angle += 10) {
            double radians = Math.toRadians(angle);
            // Sine gives x and cosine gives y, so angle 0 points down the screen, where y grows
            // downward.
            vertex(renderer, x + Math.sin(radians) * radius, y + Math.cos(radians) * radius, 0, color);
        }
        Tessellator.func_178181_a().func_78381_a();
        end2D();
    }

    public static void drawLine(int x1, int y1, int x2, int y2) {
        begin2D();
        WorldRenderer renderer = Tessellator.func_178181_a().func_178180_c();
        renderer.func_181668_a(GL_LINES, DefaultVertexFormats.field_181706_f);
        // Uses fixed half-transparent white; the line width is whatever GL state is current.
        vertex(renderer, x1, y1, 0, 0x80FFFFFF);
        vertex(renderer, x2, y2, 0, 0x80FFFFFF);
        Tessellator.func_178181_a().func_78381_a();
        end2D();
    }

    public static void drawBox(AxisAlignedBB box, float red, float green, float blue, float alpha, boolean filled) {
        drawBox(box, red, green, blue, alpha, filled, false);
    }

    /**
     * 世界里的方框 (坐标已减去视点); filled 时画半透明的面, visible 时隔着方块也看得见。
     */
    public static void drawBox(AxisAlignedBB box, float red, float green, float blue, float alpha, boolean filled, boolean visible) {
        begin2D();
        if (visible) {
            // With depth testing off the box shows through blocks. Depth writes are off in either
            // case, so the box does not hide geometry drawn after it.
            GlStateManager.func_179097_i();
        }
        GlStateManager.func_179132_a(false);
        int color = argb((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255));
        WorldRenderer renderer = Tessellator.func_178181_a().func_178180_c();
        // Draws the bottom and top outlines as closed strips, repeating the first corner to close
        // each loop.
        for (double y : new double[] {box.field_72338_b, box.field_72337_e}) {
            renderer.func_181668_a(GL_LINE_STRIP, DefaultVertexFormats.field_181706_f);
            vertex(renderer, box.field_72340_a, y, box.field_72339_c, color);
            vertex(renderer, box.field_72336_d, y, box.field_72339_c, color);
            vertex(renderer, box.field_72336_d, y, box.field_72334_f, color);
            vertex(renderer, box.field_72340_a, y, box.field_72334_f, color);
            vertex(renderer, box.field_72340_a, y, box.field_72339_c, color);
            Tessellator.func_178181_a().func_78381_a();
        }
        renderer.func_181668_a(GL_LINES, DefaultVertexFormats.field_181706_f);
        // Adds the four vertical edges joining the bottom and top corners.
        for (double[] corner : new double[][] {{box.field_72340_a, box.field_72339_c}, {box.field_72336_d, box.field_72339_c},
                {box.field_72336_d, box.field_72334_f}, {box.field_72340_a, box.field_72334_f}}) {
            vertex(renderer, corner[0], box.field_72338_b, corner[1], color);
            vertex(renderer, corner[0], box.field_72337_e, corner[1], color);
        }
        Tessellator.func_178181_a().func_78381_a();
        if (filled) {
            // The fill alpha is a quarter of the outline's alpha: alpha 1.0 gives 255 / 4 = 63.75,
            // which truncates to 63.
            int fill = color & 0xFFFFFF | (int) (alpha * 255 / 4) << 24;
            renderer.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181706_f);
            for (double level : new double[] {box.field_72338_b, box.field_72337_e}) {
                vertex(renderer, box.field_72340_a, level, box.field_72339_c, fill);
                vertex(renderer, box.field_72336_d, level, box.field_72339_c, fill);
                vertex(renderer, box.field_72336_d, level, box.field_72334_f, fill);
                vertex(renderer, box.field_72340_a, level, box.field_72334_f, fill);
            }
            Tessellator.func_178181_a().func_78381_a();
        }
        // Restores depth writes. Depth testing is turned back on only when this call turned it
        // off.
        GlStateManager.func_179132_a(true);
        if (visible) {
            GlStateManager.func_179126_j();
        }
        end2D();
    }

    public static void drawText(String text, BlockPos pos, float partialTicks) {
        drawText(Collections.singletonList(text), pos, partialTicks);
    }

    /** 在方块 pos 的上方画几行面向玩家的文字 */
    public static void drawText(List<String> lines, BlockPos pos, float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        RenderManager manager = mc.func_175598_ae();
        FontRenderer font = mc.field_71466_p;
        GlStateManager.func_179094_E();
        // Moves to the block centre relative to the render manager's camera position.
        GlStateManager.func_179109_b((float) (pos.func_177958_n() + 0.5 - manager.field_78730_l),
                (float) (pos.func_177956_o() + 0.5 - manager.field_78731_m), (float) (pos.func_177952_p() + 0.5 - manager.field_78728_n));
        // Turns the text to face the camera, using the view yaw and then the view pitch.
        GlStateManager.func_179114_b(-manager.field_78735_i, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(manager.field_78732_j, 1.0F, 0.0F, 0.0F);
        // The negative x and y scales keep text upright and readable from the camera. Each font
        // pixel becomes 0.03 blocks.
        GlStateManager.func_179152_a(-0.03F, -0.03F, 0.03F);
        // With depth testing off, the text shows through blocks.
        GlStateManager.func_179097_i();
        for (int i = 0; i < lines.size(); i++) {
            // Centres each line horizontally and spaces rows by the font height plus one pixel.
            font.func_78276_b(lines.get(i), -font.func_78256_a(lines.get(i)) / 2, i * (font.field_78288_b + 1), 0xFFFFFFFF);
        }
        GlStateManager.func_179126_j();
        GlStateManager.func_179121_F();
    }
}
