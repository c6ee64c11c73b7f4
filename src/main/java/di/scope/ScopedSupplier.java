package di.scope;

import javax.inject.Provider;

/**
 * Delegate type accepted by {@link ScopedProvider}.
 */
public interface ScopedSupplier extends Provider {}
