// Stand-in host: the launcher that plays Forge's mod loader (FML) and Mixin's tweaker (MixinTweaker on LaunchWrapper) for Minecraft 1.8.9.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

/**
 * Starts the game and the mod once per JVM: boots Mixin with the configs named in the mod's manifest,
 * loads everything through a {@link TransformingClassLoader}, then runs the {@code @Mod} classes as FML.
 */
public final class Launcher {
    private static final String MOD = "net.minecraftforge.fml.common.Mod";
    private static final String MOD_DESC = "L" + MOD.replace('.', '/') + ";";
    private static final String EVENTS = "net.minecraftforge.fml.common.event.";

    /** The class loader being started; the Mixin service reads classes through it. */
    static volatile TransformingClassLoader classLoader;
    private static ClassLoader started;
    private static RuntimeException failure;

    private Launcher() {
    }

    /** Starts the game with the mod (once) and returns the class loader they live in. */
    public static synchronized ClassLoader start() {
        if (started != null) {
            return started;
        }
        if (failure != null) {
            throw failure; // a launch is tried once per JVM
        }
        try {
            List<URL> classPath = classPath();
            List<URL> modRoots = new ArrayList<URL>();
            Set<String> configs = new LinkedHashSet<String>();
            for (URL root : classPath) {
                Manifest manifest = manifest(root);
                String value = manifest == null ? null : manifest.getMainAttributes().getValue("MixinConfigs");
                // Only class path entries whose manifest names MixinConfigs become mod roots, so a
                // @Mod class in any other entry is never constructed; FML proper scans the class
                // path and the mods folder for @Mod classes whatever their manifest says.
                if (value != null) {
                    modRoots.add(root);
                    for (String config : value.split(",")) {
                        if (!config.trim().isEmpty()) {
                            configs.add(config.trim());
                        }
                    }
                }
            }
            TransformingClassLoader loader =
                    new TransformingClassLoader(classPath.toArray(new URL[0]), Launcher.class.getClassLoader());
            classLoader = loader;

            // Mixin's tweaker: boot, add the configs, go to the DEFAULT phase, take the transformer.
            MixinBootstrap.init();
            for (String config : configs) {
                Mixins.addConfiguration(config);
            }
            // A client, as FML reports it, so the configs' "client" mixins apply too.
            for (Phase phase : Arrays.asList(Phase.PREINIT, Phase.INIT, Phase.DEFAULT)) {
                MixinEnvironment.getEnvironment(phase).setSide(Side.CLIENT);
            }
            MixinServiceStandin service = (MixinServiceStandin) MixinService.getService();
            service.gotoPhase(Phase.DEFAULT);
            loader.setTransformer(service.createTransformer());
            Thread.currentThread().setContextClassLoader(loader);

            loadMods(loader, modRoots);
            started = loader;
            return loader;
        } catch (Throwable t) {
            failure = new IllegalStateException("The launch failed", t);
            throw failure;
        }
    }

    /** Starts, then runs {@code args[0]}'s {@code main} (with the rest of the arguments) inside the game. */
    public static void main(String[] args) throws Throwable {
        ClassLoader loader = start();
        if (args.length == 0) {
            return;
        }
        Method main = Class.forName(args[0], true, loader).getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** java.class.path, then the context loader's URLs (when it has any), each once. */
    private static List<URL> classPath() throws IOException {
        Set<URL> urls = new LinkedHashSet<URL>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                urls.add(new File(entry).getAbsoluteFile().toURI().toURL());
            }
        }
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context instanceof URLClassLoader) {
            urls.addAll(Arrays.asList(((URLClassLoader) context).getURLs()));
        }
        return new ArrayList<URL>(urls);
    }

    private static File file(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException e) {
            return new File(url.getPath());
        }
    }

    /** The main manifest of a class path entry, or null. */
    private static Manifest manifest(URL root) throws IOException {
        File file = file(root);
        if (file.isDirectory()) {
            File mf = new File(file, "META-INF/MANIFEST.MF");
            if (!mf.isFile()) {
                return null;
            }
            InputStream in = new FileInputStream(mf);
            try {
                return new Manifest(in);
            } finally {
                in.close();
            }
        }
        if (!file.isFile()) {
            return null;
        }
        JarFile jar = new JarFile(file);
        try {
            return jar.getManifest();
        } finally {
            jar.close();
        }
    }

    /** FML: construct each @Mod class, fill its @Mod.Instance fields, send it the lifecycle events. */
    @SuppressWarnings("unchecked")
    private static void loadMods(ClassLoader loader, List<URL> modRoots) throws Exception {
        Class<? extends Annotation> mod = (Class<? extends Annotation>) loader.loadClass(MOD);
        Class<? extends Annotation> instance = (Class<? extends Annotation>) loader.loadClass(MOD + "$Instance");
        Class<? extends Annotation> handler = (Class<? extends Annotation>) loader.loadClass(MOD + "$EventHandler");

        // The game exists before FML loads any mod.
        Class<?> minecraftClass = loader.loadClass("net.minecraft.client.Minecraft");
        Object minecraft = minecraftClass.getMethod("func_71410_x").invoke(null);
        Field gameDirField = minecraftClass.getDeclaredField("field_71412_D");
        gameDirField.setAccessible(true);
        File gameDir = (File) gameDirField.get(minecraft);

        // Mods run in discovery order (class path order, then sorted file names or jar entry
        // order), and any dependencies a mod declares are never read, whereas FML sorts mods by
        // their declared dependencies before sending events.
        Map<String, Object> mods = new LinkedHashMap<String, Object>();
        for (URL root : modRoots) {
            for (String name : modClasses(file(root))) {
                Class<?> modClass = Class.forName(name, true, loader);
                String modid = (String) mod.getMethod("modid").invoke(modClass.getAnnotation(mod));
                // A second class with the same modid replaces the first in the map, so the first
                // instance gets no events; FML instead refuses duplicate mod ids with an error.
                mods.put(modid, construct(modClass));
            }
        }
        for (Map.Entry<String, Object> entry : mods.entrySet()) {
            for (Field field : entry.getValue().getClass().getDeclaredFields()) {
                Annotation annotation = field.getAnnotation(instance);
                if (annotation != null) {
                    String id = (String) instance.getMethod("value").invoke(annotation);
                    field.setAccessible(true);
                    field.set(Modifier.isStatic(field.getModifiers()) ? null : entry.getValue(),
                            mods.get(id.isEmpty() ? entry.getKey() : id));
                }
            }
        }

        Class<?> preInit = loader.loadClass(EVENTS + "FMLPreInitializationEvent");
        Class<?> init = loader.loadClass(EVENTS + "FMLInitializationEvent");
        Class<?> postInit = loader.loadClass(EVENTS + "FMLPostInitializationEvent");
        // Only these three stages are sent; FML also sends other lifecycle events, such as
        // FMLConstructionEvent before them and FMLLoadCompleteEvent after them, which no handler
        // ever receives here.
        for (Class<?> stage : Arrays.asList(preInit, init, postInit)) {
            for (Map.Entry<String, Object> entry : mods.entrySet()) {
                Object event = stage == preInit
                        ? preInit.getConstructor(File.class, String.class).newInstance(gameDir, entry.getKey())
                        : stage.getConstructor().newInstance();
                for (Method method : entry.getValue().getClass().getDeclaredMethods()) {
                    if (method.isAnnotationPresent(handler) && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0] == stage) {
                        method.setAccessible(true);
                        try {
                            method.invoke(entry.getValue(), event);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException("Mod " + entry.getKey() + " failed in " + method, e.getCause());
                        }
                    }
                }
            }
        }
    }

    private static Object construct(Class<?> modClass) throws Exception {
        Constructor<?> constructor = modClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        try {
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e.getCause());
        }
    }

    /** The classes in a mod's root (directory or jar) annotated @Mod, found with ASM as FML does. */
    private static List<String> modClasses(File root) throws IOException {
        List<String> found = new ArrayList<String>();
        if (root.isDirectory()) {
            scanDirectory(root, found);
        } else {
            JarFile jar = new JarFile(root);
            try {
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    JarEntry entry = entries.nextElement();
                    if (entry.getName().endsWith(".class")) {
                        InputStream in = jar.getInputStream(entry);
                        try {
                            addIfMod(in, found);
                        } finally {
                            in.close();
                        }
                    }
                }
            } finally {
                jar.close();
            }
        }
        return found;
    }

    private static void scanDirectory(File dir, List<String> found) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                scanDirectory(child, found);
            } else if (child.getName().endsWith(".class")) {
                InputStream in = new FileInputStream(child);
                try {
                    addIfMod(in, found);
                } finally {
                    in.close();
                }
            }
        }
    }

    private static void addIfMod(InputStream in, List<String> found) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(in).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        if (node.visibleAnnotations != null) {
            for (AnnotationNode annotation : node.visibleAnnotations) {
                if (MOD_DESC.equals(annotation.desc)) {
                    found.add(node.name.replace('/', '.'));
                }
            }
        }
    }
}
