package components;

/** Hilt's GeneratedComponentManager under this name. */
public interface GeneratedComponentManager<T>
        extends dagger.hilt.internal.GeneratedComponentManager<T> {}
