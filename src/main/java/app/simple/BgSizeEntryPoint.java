/*
 * Declares injectBgSize(), which BgSizeFragmentBase calls once per fragment.
 */
package app.simple;

public interface BgSizeEntryPoint {
    void injectBgSize();
}
