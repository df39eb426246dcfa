package runtime;

/**
 * Provides an instance of {@code T} on demand.
 */
public interface Lazy<T> {
  /**
   * Returns the instance of {@code T}.
   */
  T get();
}
