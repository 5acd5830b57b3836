/*
 * On construction it registers itself as the context's loader, so other code can call load(). load
 * converts the raw mouse position to scaled coordinates and then updates and draws the particle
 * background. The handler is always enabled, and its tick does nothing.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Mouse;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u6c99u96d5u80ccu666f.ParticleBackground;

/**
 * 持有界面背景; 画界面背景时 load() 更新并画出粒子背景。
 */
public class Holder extends BaseEventHandler {
    private final ParticleBackground background = new ParticleBackground();

    public Holder() {
        ModContext.getContext().loader = this;
    }

    public void load() {
        ScaledResolution resolution = new ScaledResolution(mc);
        // The multiplication happens before the integer division, so the scaled value is truncated
        // rather than rounded.
        int mouseX = Mouse.getX() * resolution.func_78326_a() / mc.field_71443_c;
        // LWJGL counts mouse Y from the bottom, so it is flipped: with a scaled height of 540 and
        // mc.field_71440_d of 1080, raw Y 0 gives 540 - 0 - 1 = 539 and raw Y 1080 gives -1.
        int mouseY = resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / mc.field_71440_d - 1;
        background.update(mouseX, mouseY);
        background.render();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    protected void tick() {
    }
}
