package di.scope;

import javax.inject.Provider;

/**
 * A provider that asks its delegate for a value once and returns the cached value afterwards.
 */
public final class ScopedProvider implements Provider {
  /**
   * Sentinel compared by identity, so a null from the delegate is cached like any other value and
   * never read as "not yet computed".
   */
  public static final Object UNINITIALIZED = new Object();

  // This is the cached value or UNINITIALIZED
  public volatile Object instance = UNINITIALIZED;

  // Cleared once the value has been obtained.
  public volatile Provider provider;

  public ScopedProvider(ScopedSupplier delegate) {
    this.provider = delegate;
  }

  /**
   * Returns a scoped provider from the given delegate provider.
   *
   * @param delegate is the delegate provider to scope.
   */
  public static Provider of(ScopedSupplier delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    return new ScopedProvider(delegate);
  }

  /** Gets a value from this scoped Provider. It will not be called more than once. */
  @SuppressWarnings({"unchecked", "ReferenceEquality"})
  @Override
  public final Object get() {
    // A single memory access when we've cached the scoped instance.
    Object result = instance;

    // Double-checked locking. The volatile read lets later calls skip the lock, and the recheck
    // under the lock stops racing threads from calling the delegate twice.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Another thread may have stored the value in the meantime.
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // Reread after the delegate returns. The lock is reentrant, so provider.get() on this
          // thread can re-enter get() and store a value first.
          Object postInitResult = instance;
          // A recursive call may already have stored a different value.
          if (postInitResult != UNINITIALIZED && postInitResult != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + postInitResult
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }

          // The value is published before the delegate is dropped. A thread that sees it set never
          // reads provider.
          instance = result;
          // It is now safe to null out our reference to the delegate.
          provider = null;
        }
      }
      return result;

    } else {
      return result;
    }
  }
}
