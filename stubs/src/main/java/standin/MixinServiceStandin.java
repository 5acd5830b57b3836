// Stand-in host: the Mixin service that MixinServiceLaunchWrapper is under FML 1.8.9, for the stand-in launcher's class loader.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

/**
 * Tells Mixin where classes and their bytes come from (the launcher's {@link TransformingClassLoader}),
 * hands out Mixin's transformer factory and keeps its phase switch. Registered in META-INF/services.
 */
public class MixinServiceStandin extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    private final IContainerHandle primaryContainer = new ContainerHandleVirtual(getName());
    private IMixinTransformerFactory transformerFactory;
    private IConsumer<Phase> phaseConsumer;

    @Override
    public String getName() {
        return "Standin";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public CompatibilityLevel getMinCompatibilityLevel() {
        return CompatibilityLevel.JAVA_8;
    }

    @Override
    protected ILogger createLogger(String name) {
        return new LoggerAdapterConsole(name);
    }

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory) {
            transformerFactory = (IMixinTransformerFactory) internal;
        }
        super.offer(internal);
    }

    @Override
    @SuppressWarnings("deprecation") // the modlauncher service keeps its phase switch the same way
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        this.phaseConsumer = phaseConsumer;
    }

    /** Moves Mixin to the given phase, as the tweaker does once the game starts. */
    void gotoPhase(Phase phase) {
        if (phaseConsumer == null) {
            throw new IllegalStateException("Mixin has not wired its phase switch in");
        }
        phaseConsumer.accept(phase);
    }

    IMixinTransformer createTransformer() {
        if (transformerFactory == null) {
            throw new IllegalStateException("Mixin offered no transformer factory");
        }
        return transformerFactory.createTransformer();
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null; // no other class transformers
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return Collections.emptyList(); // the launcher adds the mod's configs itself
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return primaryContainer;
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return loader().getResourceAsStream(name);
    }

    private static ClassLoader loader() {
        ClassLoader loader = Launcher.classLoader;
        return loader != null ? loader : MixinServiceStandin.class.getClassLoader();
    }

    // IClassProvider

    @Override
    @SuppressWarnings("deprecation")
    public URL[] getClassPath() {
        return Launcher.classLoader != null ? Launcher.classLoader.getURLs() : new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, loader());
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, loader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, MixinServiceStandin.class.getClassLoader());
    }

    // IClassBytecodeProvider: the class file as found on the class path, untransformed

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        // runTransformers is ignored and the bytes are always the raw class file, whereas the
        // LaunchWrapper service, when it is true, first runs the class through the other
        // registered LaunchWrapper transformers.
        InputStream in = loader().getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) {
            throw new ClassNotFoundException(name);
        }
        try {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        } finally {
            in.close();
        }
    }
}
