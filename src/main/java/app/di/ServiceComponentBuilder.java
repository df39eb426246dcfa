package app.di;

/**
 * Only carries the application-wide component forward.
 */
public final class ServiceComponentBuilder {

    public ServiceComponentBuilder(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
    public final SingletonComponent singletonComponent;
}
