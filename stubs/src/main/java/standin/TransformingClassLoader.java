// Stand-in host: the child-first class loader that LaunchWrapper's LaunchClassLoader is under FML, passing every class through Mixin.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSource;
import java.security.cert.Certificate;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Defines the game, the mod and their libraries as Mixin transforms them; only SHARED is left to the parent. */
public class TransformingClassLoader extends URLClassLoader {
    private static final String[] SHARED = {
        "java.", "javax.", "sun.", "jdk.",
        "org.spongepowered.", "org.objectweb.asm.", "com.google.", "org.apache.logging.",
        "org.junit.", "junit.", "org.hamcrest.", "standin."
    };

    private volatile IMixinTransformer transformer;

    public TransformingClassLoader(URL[] classPath, ClassLoader parent) {
        super(classPath, parent);
    }

    void setTransformer(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    static boolean isShared(String name) {
        for (String prefix : SHARED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (isShared(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = defineTransformed(name);
            }
            if (c == null) {
                c = getParent().loadClass(name); // not on the class path (JDK internals and the like)
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    /** Never defines a class untransformed (reached only when the parent lacks a shared class). */
    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        throw new ClassNotFoundException(name);
    }

    /** Reads the class from the class path, lets Mixin transform it and defines it; null if there is none. */
    private Class<?> defineTransformed(String name) throws ClassNotFoundException {
        IMixinTransformer t = transformer;
        if (t == null) {
            throw new ClassNotFoundException(name + " (the launcher has not started Mixin yet)");
        }
        String path = name.replace('.', '/') + ".class";
        URL resource = findResource(path);
        byte[] bytes;
        try {
            bytes = resource == null ? null : read(resource);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        // With no bytes, Mixin may still generate the class (its synthetic classes); mixin classes
        // themselves are refused by Mixin here.
        bytes = t.transformClassBytes(name, name, bytes);
        if (bytes == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            definePackageOnce(name.substring(0, dot));
        }
        CodeSource source = resource == null ? null : new CodeSource(root(resource, path), (Certificate[]) null);
        return defineClass(name, bytes, 0, bytes.length, source);
    }

    @SuppressWarnings("deprecation")
    private void definePackageOnce(String pkg) {
        if (getPackage(pkg) == null) {
            try {
                // Packages get no manifest data (titles, versions, sealing), unlike
                // LaunchClassLoader, which defines a jar's packages from that jar's manifest.
                definePackage(pkg, null, null, null, null, null, null, null);
            } catch (IllegalArgumentException alreadyDefined) {
                // defined meanwhile
            }
        }
    }

    /** The class path entry (directory or jar) a class file was found in. */
    private static URL root(URL resource, String path) {
        String s = resource.toString();
        s = s.startsWith("jar:") ? s.substring(4, s.lastIndexOf("!/")) : s.substring(0, s.length() - path.length());
        try {
            return new URL(s);
        } catch (MalformedURLException e) {
            return resource;
        }
    }

    private static byte[] read(URL resource) throws IOException {
        InputStream in = resource.openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    static {
        ClassLoader.registerAsParallelCapable();
    }
}
