// Stand-in for Minecraft 1.8.9's net.minecraft.util.ResourceLocation: only what the mod and the host use.
package net.minecraft.util;

public class ResourceLocation {
    protected final String resourceDomain;
    protected final String resourcePath;

    /** "domain:path", or just "path" in the minecraft domain. */
    public ResourceLocation(String resourceName) {
        this(splitObjectName(resourceName));
    }

    public ResourceLocation(String resourceDomain, String resourcePath) {
        this(new String[] {resourceDomain, resourcePath});
    }

    private ResourceLocation(String[] parts) {
        this.resourceDomain = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0].toLowerCase();
        this.resourcePath = parts[1];
    }

    private static String[] splitObjectName(String name) {
        String[] parts = new String[] {null, name};
        int i = name.indexOf(':');
        if (i >= 0) {
            parts[1] = name.substring(i + 1);
            if (i > 1) {
                parts[0] = name.substring(0, i);
            }
        }
        return parts;
    }

    public String func_110623_a() {
        return resourcePath;
    }

    public String func_110624_b() {
        return resourceDomain;
    }

    @Override
    public String toString() {
        return resourceDomain + ':' + resourcePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceLocation)) {
            return false;
        }
        ResourceLocation other = (ResourceLocation) o;
        return resourceDomain.equals(other.resourceDomain) && resourcePath.equals(other.resourcePath);
    }

    @Override
    public int hashCode() {
        return 31 * resourceDomain.hashCode() + resourcePath.hashCode();
    }
}
