package zenvinia;

/**
 * The object returned by generatedComponent() is cast to this in the Colors base.
 */
public interface ColorsEntryPoint {
    void injectColors();
}
