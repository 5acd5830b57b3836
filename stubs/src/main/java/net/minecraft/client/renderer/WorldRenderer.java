// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.WorldRenderer: only what the mod and the host use.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Buffers the vertices it is given until Tessellator.func_78381_a records them. */
public class WorldRenderer {
    private boolean isDrawing;
    private int drawMode;
    private VertexFormat vertexFormat;
    private final List<Vertex> vertices = new ArrayList<Vertex>();
    private double x;
    private double y;
    private double z;
    private double u;
    private double v;
    private int[] color;
    private boolean hasTex;

    public void func_181668_a(int glMode, VertexFormat format) {
        if (isDrawing) {
            throw new IllegalStateException("Already building!");
        }
        isDrawing = true;
        drawMode = glMode;
        vertexFormat = format;
        vertices.clear();
        resetVertex();
    }

    /**
     * Only stored until func_181675_d here; Minecraft writes the position, plus any offset from
     * setTranslation, into its buffer at once.
     */
    public WorldRenderer func_181662_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public WorldRenderer func_181673_a(double u, double v) {
        this.u = u;
        this.v = v;
        this.hasTex = true;
        return this;
    }

    public WorldRenderer func_181666_a(float red, float green, float blue, float alpha) {
        return func_181669_b((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    public WorldRenderer func_181669_b(int red, int green, int blue, int alpha) {
        this.color = new int[] {red, green, blue, alpha};
        return this;
    }

    /** Ends the vertex; without its own colour it takes GlStateManager's current one. */
    public void func_181675_d() {
        int[] c = color;
        if (c == null) {
            float[] gl = GlStateManager.getColor();
            c = new int[] {(int) (gl[0] * 255.0F), (int) (gl[1] * 255.0F), (int) (gl[2] * 255.0F), (int) (gl[3] * 255.0F)};
        }
        vertices.add(new Vertex(x, y, z, hasTex ? u : Double.NaN, hasTex ? v : Double.NaN, c[0], c[1], c[2], c[3]));
        resetVertex();
    }

    private void resetVertex() {
        x = y = z = 0.0D;
        u = v = 0.0D;
        color = null;
        hasTex = false;
    }

    /** Ends the shape; returns what was built (mode, format, vertices) and clears the buffer. */
    DrawCall func_178977_d() {
        if (!isDrawing) {
            throw new IllegalStateException("Not building!");
        }
        isDrawing = false;
        DrawCall call = new DrawCall(drawMode, vertexFormat, new ArrayList<Vertex>(vertices));
        vertices.clear();
        return call;
    }

    /** Stand-in only: one finished vertex; u and v are NaN when no texture coordinate was given. */
    public static final class Vertex {
        public final double x;
        public final double y;
        public final double z;
        public final double u;
        public final double v;
        public final int red;
        public final int green;
        public final int blue;
        public final int alpha;

        Vertex(double x, double y, double z, double u, double v, int red, int green, int blue, int alpha) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.u = u;
            this.v = v;
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        @Override
        public String toString() {
            return "(" + x + ", " + y + ", " + z + (Double.isNaN(u) ? "" : " uv " + u + ", " + v) + " rgba " + red + "," + green + ","
                    + blue + "," + alpha + ")";
        }
    }

    /** Stand-in only: one shape drawn with the Tessellator (mode is the GL mode, 7 = quads). */
    public static final class DrawCall {
        public final int mode;
        public final VertexFormat format;
        public final List<Vertex> vertices;

        DrawCall(int mode, VertexFormat format, List<Vertex> vertices) {
            this.mode = mode;
            this.format = format;
            this.vertices = vertices;
        }

        @Override
        public String toString() {
            return "DrawCall{mode=" + mode + ", format=" + format + ", vertices=" + vertices + "}";
        }
    }
}
