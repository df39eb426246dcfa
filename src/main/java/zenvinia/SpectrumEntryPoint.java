package zenvinia;

/**
 * Injection entry point for ZenviNia0Fragment.
 */
public interface SpectrumEntryPoint {
    void inject();
}
