// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.vertex.VertexFormat: only what the mod and the host use.
package net.minecraft.client.renderer.vertex;

/** Only the name of the format (the elements are implied by it). */
public class VertexFormat {
    private final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
