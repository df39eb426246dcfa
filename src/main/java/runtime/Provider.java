package runtime;

/**
 * Provides instances of {@code T}.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
  /**
   * Provides an instance of {@code T}.
   */
  T get();
}
