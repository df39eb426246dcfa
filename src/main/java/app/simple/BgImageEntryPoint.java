/*
 * Declares injectBgImage(), which BgImageFragmentBase calls once per fragment.
 */
package app.simple;

public interface BgImageEntryPoint {
    void injectBgImage();
}
