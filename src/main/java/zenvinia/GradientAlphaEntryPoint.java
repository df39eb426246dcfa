package zenvinia;

/**
 * The object returned by generatedComponent() is cast to this in the GradientAlpha base.
 */
public interface GradientAlphaEntryPoint {
    void injectGradientAlpha();
}
