package zenvinia;

/**
 * The object returned by generatedComponent() is cast to this in the BlockOption base.
 */
public interface BlockOptionEntryPoint {
    void injectBlockOption();
}
