/*
 * Single-method contract; implementers supply the body of injectBgImageAdjust, which returns
 * nothing.
 */
package app.simple;

/**
 * Injection hook that the fragment base calls once per instance.
 */
public interface BgImageAdjustEntryPoint {
    void injectBgImageAdjust();
}
