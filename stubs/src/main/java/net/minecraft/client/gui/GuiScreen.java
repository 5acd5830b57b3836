// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiScreen: only what the mod and the host use.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    protected FontRenderer field_146289_q;
    protected int field_146294_l;
    protected int field_146295_m;

    /** Draws every button. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < field_146292_n.size(); ++i) {
            field_146292_n.get(i).func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    /** Escape (key code 1) closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            // Minecraft's screen also gives the game input focus back once no screen is open; this
            // stub only closes it.
            field_146297_k.func_147108_a(null);
        }
    }

    /** A left click presses each button under the mouse: click sound, then func_146284_a. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (int i = 0; i < field_146292_n.size(); ++i) {
                GuiButton guibutton = field_146292_n.get(i);
                if (guibutton.func_146116_c(field_146297_k, mouseX, mouseY)) {
                    // Minecraft's screen records the pressed button for the later release and,
                    // under Forge, posts events around func_146284_a; this stub does neither.
                    guibutton.func_146113_a(field_146297_k.func_147118_V());
                    func_146284_a(guibutton);
                }
            }
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    /** Called by Minecraft.func_147108_a: takes the size and (re)builds the screen. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        // Forge posts an init event before this clear and another after func_73866_w_; this stub
        // posts none.
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    /** Handles the current Mouse event: a pressed button clicks (at GUI coordinates); releases do nothing here. */
    public void func_146274_d() throws IOException {
        if (Mouse.getEventButtonState()) {
            int i = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
            int j = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
            func_73864_a(i, j, Mouse.getEventButton());
        }
    }

    /** Handles the current Keyboard event: a key going down is typed. */
    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState()) {
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
        func_146270_b(0);
    }

    /** In a world a dark gradient over it, else the dirt background. */
    public void func_146270_b(int tint) {
        if (field_146297_k.field_71441_e != null) {
            func_73733_a(0, 0, field_146294_l, field_146295_m, -1072689136, -804253680);
        } else {
            drawBackground(tint);
        }
    }

    /** The options background texture tiled over the screen (a mod mixin cancels it). */
    public void drawBackground(int tint) {
        // Minecraft also turns fog off here; this stub leaves it.
        GlStateManager.func_179140_f();
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        field_146297_k.func_110434_K().func_110577_a(field_110325_k);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        float f = 32.0F;
        worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
        worldrenderer.func_181662_b(0.0D, (double) field_146295_m, 0.0D).func_181673_a(0.0D, (double) ((float) field_146295_m / f + (float) tint))
                .func_181669_b(64, 64, 64, 255).func_181675_d();
        worldrenderer.func_181662_b((double) field_146294_l, (double) field_146295_m, 0.0D)
                .func_181673_a((double) ((float) field_146294_l / f), (double) ((float) field_146295_m / f + (float) tint)).func_181669_b(64, 64, 64, 255)
                .func_181675_d();
        worldrenderer.func_181662_b((double) field_146294_l, 0.0D, 0.0D).func_181673_a((double) ((float) field_146294_l / f), (double) tint)
                .func_181669_b(64, 64, 64, 255).func_181675_d();
        worldrenderer.func_181662_b(0.0D, 0.0D, 0.0D).func_181673_a(0.0D, (double) tint).func_181669_b(64, 64, 64, 255).func_181675_d();
        tessellator.func_78381_a();
    }
}
