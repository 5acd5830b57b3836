// Stand-in for Minecraft 1.8.9's net.minecraft.client.renderer.texture.TextureManager: only what the mod and the host use.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

/** The first bind loads a SimpleTexture, or the missing texture when the asset is absent; binds are recorded. */
public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new ConcurrentHashMap<ResourceLocation, ITextureObject>();
    private final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();

    public void func_110577_a(ResourceLocation resource) {
        if (!mapTextureObjects.containsKey(resource)) {
            func_110579_a(resource, new SimpleTexture(resource));
        }
        synchronized (bound) {
            bound.add(resource);
        }
    }

    /** Loads the texture; false (and the missing texture kept instead) when the resource is absent. */
    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        // Only SimpleTexture is checked here, by finding assets/<domain>/<path> on the class path;
        // Minecraft runs the texture's own loadTexture and falls back on an IOException.
        boolean found = !(texture instanceof SimpleTexture) || resourceExists(location);
        mapTextureObjects.put(location, found ? texture : TextureUtil.field_111001_a);
        return found;
    }

    public ITextureObject func_110581_b(ResourceLocation location) {
        return mapTextureObjects.get(location);
    }

    private static boolean resourceExists(ResourceLocation location) {
        String name = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null && context.getResource(name) != null) {
            return true;
        }
        return TextureManager.class.getClassLoader().getResource(name) != null;
    }

    /** Stand-in only: every location bound so far, oldest first. */
    public List<ResourceLocation> getBoundTextures() {
        synchronized (bound) {
            return new ArrayList<ResourceLocation>(bound);
        }
    }
}
