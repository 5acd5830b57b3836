// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.Tessellator: only what the mod and the host use.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing: each func_78381_a moves what the WorldRenderer built into a list of draw calls. */
public class Tessellator {
    private static final Tessellator instance = new Tessellator();

    private final WorldRenderer worldRenderer = new WorldRenderer();
    private final List<WorldRenderer.DrawCall> drawCalls = new ArrayList<WorldRenderer.DrawCall>();

    public static Tessellator func_178181_a() {
        return instance;
    }

    public WorldRenderer func_178180_c() {
        return worldRenderer;
    }

    public void func_78381_a() {
        WorldRenderer.DrawCall call = worldRenderer.func_178977_d();
        synchronized (drawCalls) {
            drawCalls.add(call);
        }
    }

    /** Stand-in only: the draw calls since the last clear, oldest first. */
    public List<WorldRenderer.DrawCall> getDrawCalls() {
        synchronized (drawCalls) {
            return new ArrayList<WorldRenderer.DrawCall>(drawCalls);
        }
    }

    /** Stand-in only (Minecraft's renderFrame calls it when a frame starts). */
    public void clearDrawCalls() {
        synchronized (drawCalls) {
            drawCalls.clear();
        }
    }
}
