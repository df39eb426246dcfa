package generated;

/** Hilt's GeneratedComponentManager under this name: see {@link components.GeneratedComponentManager}. */
public interface GeneratedComponentManager<T> extends components.GeneratedComponentManager<T> {}
