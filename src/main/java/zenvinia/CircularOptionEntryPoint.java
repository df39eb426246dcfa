package zenvinia;

/**
 * The object returned by generatedComponent() is cast to this in the CircularOption base.
 */
public interface CircularOptionEntryPoint {
    void injectCircularOption();
}
