package di.scope;

import inject.Provider;

/**
 * Delegate type accepted by {@link ScopedProvider}.
 */
public interface ScopedSupplier extends Provider {}
