// Stand-in for Forge's net.minecraftforge.fml.common.Mod (Forge 1.8.9): marks a mod's main class; the host (standin.Launcher) finds it as FML does.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String modid();

    String name() default "";

    String version() default "";

    boolean clientSideOnly() default false;

    /** Marks a method of the mod class that FML calls with a lifecycle event (its one parameter). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler {
    }

    /** Marks a field that FML fills with the mod's instance (or, if a mod id is given, that mod's instance). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Instance {
        String value() default "";
    }
}
