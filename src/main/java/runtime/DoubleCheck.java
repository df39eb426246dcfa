package runtime;

import java.util.Objects;

/**
 * A {@link Provider} implementation that memoizes the result of another {@link Provider}.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {

  /**
   * A sentinel distinct from null, so a null result is cached too.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance = UNINITIALIZED;
  public volatile Provider<T> provider;

  public DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  /** Returns a {@link Provider} that caches the value from the given delegate provider. */
  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    // An existing DoubleCheck is returned as is, never wrapped twice.
    return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(delegate);
  }

  /** Returns a {@link Lazy} that caches the value from the given provider. */
  public static <P extends Provider<T>, T> Lazy<T> lazy(P provider) {
    // Any Lazy passes through unchanged; only a new wrapper needs a non-null provider.
    return provider instanceof Lazy ? (Lazy<T>) provider : new DoubleCheck<>(Objects.requireNonNull(provider));
  }

  @SuppressWarnings("DoubleCheckedLocking") // Double-check idiom
  @Override
  public final T get() {
    // Fast path: one volatile read, no lock once initialized.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, since another thread may have initialized meanwhile.
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          Object currentInstance = instance;
          // A recursive call may already have stored a different value.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          // Stored before provider is cleared, so no caller can reach the null provider.
          instance = result;
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          this.provider = null;
        }
      }
    }
    return (T) result;
  }
}
