package runtime;

/**
 * A {@link Provider} that forwards to a delegate assigned after construction.
 */
public final class DelegatingProvider<T> implements Provider<T> {

  public Provider<T> delegate;

  @Override
  public final T get() {
    Provider<T> delegate = this.delegate;
    // get before delegate is assigned fails fast instead of returning null.
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
