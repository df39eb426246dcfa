package zenvinia;

/**
 * Edit screen entry point that exposes a single inject call.
 */
public interface EditEntryPoint {
    void inject();
}
