package zenvinia;

/**
 * Edit screen entry point that exposes a single inject call.
 */
public interface EditEntryPoint {
    void inject();

    /** The gradient screen's base calls the inject call under this name. */
    default void injectEdit() {
        inject();
    }
}
