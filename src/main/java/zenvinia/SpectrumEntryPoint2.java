/*
 * Declares only injectSpectrum, a void method that takes no arguments.
 */
package zenvinia;

/**
 * Injection hook that the fragment base calls once per instance.
 */
public interface SpectrumEntryPoint2 {
    void injectSpectrum();
}
