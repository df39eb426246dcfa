/*
 * Injection hook that ColorAdjustmentFragmentBase calls on its component, at most once, when
 * attached.
 */
package app.editimage.init;

public interface ColorAdjustmentEntryPoint {
    void injectColorAdjustment();
}
