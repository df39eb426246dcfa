/*
 * Declares injectBgPosition(), which BgPositionFragmentBase calls once per fragment.
 */
package app.simple;

public interface BgPositionEntryPoint {
    void injectBgPosition();
}
