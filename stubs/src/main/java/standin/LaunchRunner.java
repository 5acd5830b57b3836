// Stand-in host: a JUnit runner that runs a test inside the game started by the stand-in launcher (FML + Mixin), with the mod's mixins applied.
package standin;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/**
 * {@code @RunWith(LaunchRunner.class)}: starts the game once per JVM ({@link Launcher#start()}) and runs
 * the test class as loaded through the game's class loader, so it sees the mixed-in game classes.
 */
public class LaunchRunner extends BlockJUnit4ClassRunner {
    public LaunchRunner(Class<?> testClass) throws InitializationError {
        super(inGame(testClass));
    }

    private static Class<?> inGame(Class<?> testClass) throws InitializationError {
        try {
            return Class.forName(testClass.getName(), false, Launcher.start());
        } catch (ClassNotFoundException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    public void run(RunNotifier notifier) {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(Launcher.start());
        try {
            super.run(notifier);
        } finally {
            thread.setContextClassLoader(previous);
        }
    }
}
