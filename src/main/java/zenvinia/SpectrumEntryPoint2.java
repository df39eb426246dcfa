package zenvinia;

/**
 * The object returned by generatedComponent() is cast to this in the spectrum position base.
 */
public interface SpectrumEntryPoint2 {
    void injectSpectrum();
}
