/*
 * Builds two Koin modules once, when the class is loaded: each is a fresh Module passed to its own
 * declaration lambda and then exposed through a static field.
 */
package analytics.events;

import org.koin.core.module.Module;

public abstract class DefaultOptions {
    public static final Module standardOptions;
    public static final Module alternateOptions;

    static {
        // Each module is filled in by its declaration lambda
        ModuleLambda lambda = ModuleLambda.MODULE_0;
        Module registry = new Module(false);
        lambda.invoke(registry);
        standardOptions = registry;

        ModuleLambda lambda2 = ModuleLambda.MODULE_1;
        Module registry2 = new Module(false);
        lambda2.invoke(registry2);
        alternateOptions = registry2;
    }
}
