package app.di;

/**
 * Only carries the application-wide component forward.
 */
public final class ActivityRetainedHolder {
    public ActivityRetainedHolder(SingletonComponent singletonComponent) { this.singletonComponent = singletonComponent; }
    public final SingletonComponent singletonComponent;
}
